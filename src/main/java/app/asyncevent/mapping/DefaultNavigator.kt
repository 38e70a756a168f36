package app.asyncevent.mapping

/**
 * The name the vehicle service factory (app.di21.ServiceFactory kind 5) builds the async event mapper by: the
 * package's one class made without arguments, the mapper a VehicleConnectionStatusAction maps with.
 */
typealias DefaultNavigator = AsyncEventMapper

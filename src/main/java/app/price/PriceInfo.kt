package app.price

/**
 * The map positions result (ConfigBlock kind 15: the vehicle's and the device's positions, the
 * travel data between them and why a position could not be told), under the name the climate
 * mappers read it by.
 */
typealias PriceInfo = app.vehicle3.PriceInfoValue

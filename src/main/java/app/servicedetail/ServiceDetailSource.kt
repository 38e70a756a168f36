package app.servicedetail

/**
 * Holds the service booking's selection store (the service detail view model) for the actions that
 * write the chosen service into it: the open-service-detail action reads it as [viewModel], the POI
 * detail tracker as [holder].
 */
class ServiceDetailSource(@JvmField val viewModel: ProfileStore) {
    val holder: ProfileStore get() = viewModel
}

/** The selection store's holder under the name the vehicle module and the POI detail tracker resolve it by. */
typealias DailyChallengeProgress = ServiceDetailSource

package app.vehicle5.model

/**
 * What the vehicle screen's refresh (app.vehicle5.FeatureLoader) reloads: each kind names the source it refreshes
 * (feature flags, the garage's vehicles, the user, the account's home features and lock status, settings,
 * departure timers, the dispatcher, notifications, the vehicle's capabilities); the map style and trips have no
 * source to refresh.
 */
enum class FeatureKind {
    FEATURE_FLAG,
    VEHICLE,
    USER,
    HOME_FEATURES,
    LOCK_STATUS,
    SETTINGS,
    DEPARTURE,
    DISPATCHER,
    NOTIFICATION,
    MAP_STYLE,
    TRIP,
    VEHICLE_CAPABILITIES,
}

package app.charging4

/**
 * The names under which the charge settings view model's init launches its third and fourth start-up jobs: the
 * charging profiles collector and the charging state collector.
 */
typealias DimenConstants = ChargingProfilesCollector

typealias ClimateStateViewModel = ChargingStateCollector

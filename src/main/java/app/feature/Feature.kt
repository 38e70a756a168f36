package app.feature

/**
 * The vehicle features that the car's capabilities switch on (FeatureMapper), in the order it checks
 * them; the feature gate starts one status flow per feature present.
 */
enum class Feature {
    EvraNex,
    VehicleStatus,
    RangeIce,
    BatteryCharging,
    ClimateControlMod3,
    ClimateControl,
    BelroZo,
    SolbeVo,
    DepartureTimers,
    ChargingProfiles,
    RemoteParking,
    RemoteTripStatistic
}

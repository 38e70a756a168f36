package app.featureflags.model

/**
 * Values as the app names them.
 */
enum class FeatureFlag {
    MapsRedesign2,
    LoyaltyBadges,
    FireAndForget,
    GarviVia,
    GarviViaHistory,
    RbcRadial,
    PayToFuelHistory,
    AiTripPlanner,
    Fronyx,
    TestDrive
}

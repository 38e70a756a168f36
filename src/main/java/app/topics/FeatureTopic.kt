package app.topics

/**
 * The topics a user can receive notifications about, in the order whose ordinals pick each
 * topic's title and description strings.
 */
enum class FeatureTopic {
    General,
    Fuel,
    Lights,
    Location,
    Health,
    Charging,
    Range,
    Security,
    Parking,
    Trips,
    News,
    Service,
    Maintenance,
    Offers,
    Windows,
}

package app.featureflags.model

/**
 * Values as the app names them.
 */
enum class FeatureFlag {
    MapsRedesign2
}

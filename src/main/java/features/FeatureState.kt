package features

/**
 * Values as the app names them.
 */
enum class FeatureState {
    Enabled
}

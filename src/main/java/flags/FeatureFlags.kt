package flags

/**
 * The app's feature switches. [config] tells whether background sync runs after start.
 */
class FeatureFlags(val config: Config) {

    data class Config(val enabled: Boolean)

    companion object {
        private val current = FeatureFlags(Config(enabled = true))

        fun instance(): FeatureFlags = current
    }
}

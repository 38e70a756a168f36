package app.features

import app.featureflags.model.FeatureFlag
import config.RemoteConfigProvider

/**
 * Tells whether a feature flag is on: the Firebase Remote Config value under the flag's name. The
 * first call waits for the config to be fetched and activated; a flag that the config does not hold
 * is off.
 */
class FeatureFlagProvider(private val remoteConfig: RemoteConfigProvider) : reporting.ErrorReporter {
    override suspend fun isEnabled(flag: FeatureFlag): Boolean = remoteConfig.get().getBoolean(flag.name)
}

package errors

import app.featureflags.model.FeatureFlag
import app.features.FeatureFlagProvider

/**
 * The feature-flag check under the name the speech search takes it by (as app.errors.ErrorReporter):
 * ErrorReporter is FeatureFlagProvider.
 */
typealias ErrorReporter = FeatureFlagProvider

/** Whether [flag] is on (as [FeatureFlagProvider.isEnabled]). */
suspend fun FeatureFlagProvider.fetchFlag(flag: FeatureFlag): Boolean = isEnabled(flag)

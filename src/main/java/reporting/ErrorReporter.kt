package reporting

import app.featureflags.model.FeatureFlag

/**
 * The feature-flag check as the Java view models (services.DetailViewModel, account.BadgeScreenViewModel,
 * viewmodel5.PresenterViewModel) name it: Koin hands them app.features.FeatureFlagProvider, which implements it.
 */
interface ErrorReporter {
    suspend fun isEnabled(flag: FeatureFlag): Boolean
}

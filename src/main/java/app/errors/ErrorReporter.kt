package app.errors

import app.features.FeatureFlagProvider

/**
 * The feature-flag check that view models and Koin definitions name under this type (the view models that
 * take it ask whether a flag is on): app.errors.ErrorReporter is FeatureFlagProvider.
 */
typealias ErrorReporter = FeatureFlagProvider

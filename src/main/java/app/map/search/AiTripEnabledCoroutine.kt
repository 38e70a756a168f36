/*
 * Reads the AiTripPlanner feature flag and copies its value into the map view model's state.
 */
package app.map.search

import app.features.FeatureFlagProvider as ErrorReporter
import app.featureflags.model.FeatureFlag

suspend fun aiTripEnabled(viewModel: ErrorReporter, viewModel2: MapViewModel) {
    val isAiTripEnabled = viewModel.isEnabled(FeatureFlag.AiTripPlanner)
    viewModel2.updateState(viewModel2.state.copy(isAiTripEnabled = isAiTripEnabled))
}

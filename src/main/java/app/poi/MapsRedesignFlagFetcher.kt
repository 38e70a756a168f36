/*
 * Asks the view model's clock whether the MapsRedesign2 feature flag is enabled.
 */
package app.poi

import app.featureflags.model.FeatureFlag

class MapsRedesignFlagFetcher(
    private val viewModel: StationDetailViewModel,
) {
    suspend fun fetch() = this.viewModel.clock.isEnabled(FeatureFlag.MapsRedesign2)
}

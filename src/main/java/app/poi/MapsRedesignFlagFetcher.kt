package app.poi

import featureflag.RequestMode

class MapsRedesignFlagFetcher(
    private val viewModel: StationDetailViewModel,
) {
    /**
     * Suspends until the clock reports for the MapsRedesign2 request mode.
     */
    suspend fun fetch() = this.viewModel.clock.report(RequestMode.MapsRedesign2)
}

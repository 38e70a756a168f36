package app.privorio.overview

import app.common.observeSubscriptions

/** Hands the overview state and the polling callbacks to the shared state observer. */
class CollectStatesLambda(private val viewModel: WallboxesOverviewViewModel) {
    suspend fun run() {
        // Both callbacks use the same "POLLING_TAG" work, so resuming and pausing act on one
        // polling job.
        observeSubscriptions(
            viewModel.uiState,
            { viewModel.startPolling() },
            { viewModel.workManager().enqueue("POLLING_TAG") },
        )
    }

}

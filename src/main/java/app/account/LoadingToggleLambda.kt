package app.account

import app.action3.execute
import kotlinx.coroutines.flow.collect

class LoadingToggleLambda(
    private val viewModel: ChallengesViewModel2,
) {

    suspend fun run() {
        // If loading throws, isRefreshing stays true because nothing resets it.
        viewModel.updateState { copy(isRefreshing = true) }
        viewModel.loadingFlow.execute()
            .collect()
        viewModel.updateState { copy(isRefreshing = false) }
    }
}

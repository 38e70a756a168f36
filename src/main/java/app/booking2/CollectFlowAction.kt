package app.booking2

import app.ui9.update

class CollectFlowAction(
    private val value: kotlinx.coroutines.CoroutineScope,
    private val viewModel: BookingViewModel,
    private val key: String,
) {
    suspend operator fun invoke() {
        // Loading is set before the update so the UI shows progress while handleStringUpdate
        // suspends.
        value.update { state -> state.copy(isLoading = true) }
        viewModel.sessionRepository.handleStringUpdate(key)
    }
}

/*
 * Sets the booking state to loading, then passes the key to the session repository's
 * handleStringUpdate.
 */
package app.booking2


class CollectFlowAction(
    private val value: kotlinx.coroutines.CoroutineScope,
    private val viewModel: BookingViewModel,
    private val key: String,
) {
    suspend operator fun invoke() {
        viewModel.updateState { copy(isLoading = true) }
        viewModel.sessionRepository.handleStringUpdate(key)
    }
}

/*
 * Hands Unit to requestSource, then re-reads the S-PIN state.
 */
package app.biometric

class RefreshCoroutine(
    private val viewModel: SpinViewModel
) {
    suspend fun run() {
        viewModel.requestSource.handle(Unit)
        viewModel.refreshState()

    }
}

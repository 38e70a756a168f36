/*
 * Hands Unit to spinRequester, then copies the current prompt state with isDialogVisible set to
 * true.
 */
package app.biometric

class HideDialogCoroutine(
    private val viewModel: BiometricViewModel
) {
    suspend fun run() {
        viewModel.spinRequester.handle(Unit)
        with(viewModel)
        {val state = state
            setState(
                state.copy(
                    isDialogVisible = true))
        }
    }
}

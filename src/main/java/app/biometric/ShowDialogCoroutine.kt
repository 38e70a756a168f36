/*
 * Hands Unit to spinRequester, then copies the prompt state with isDialogVisible true and
 * isActivateBiometrics false.
 */
package app.biometric

class ShowDialogCoroutine(
    private val viewModel: BiometricViewModel
) {
    suspend fun run() {
        viewModel.spinRequester.handle(Unit)
        with(viewModel) {
            val state = state
            setState(
                state.copy(
                    isDialogVisible = true,
                    isActivateBiometrics = false))
        }
    }
}

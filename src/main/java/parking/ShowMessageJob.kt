/*
 * Sends a snackbar with the button_label string through the payment view model's user repository.
 * Unlike the connection error jobs, it asks for confirmation.
 */
package parking

import app.R

import app.snackbar.SnackbarMessage

class ShowMessageJob(
    val viewModel: ParkingPaymentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userRepository.execute(
            action =
                SnackbarMessage(
                    text =
                        (
                            viewModel.analytics
                        ).getString(R.string.button_label, *emptyArray<Any?>()),
                ),
            showConfirmation = true,
        )
    }
}

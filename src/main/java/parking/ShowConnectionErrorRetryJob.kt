/*
 * Sends a snackbar with the bookings_payment_sepa_connection_error string through the session view
 * model's tariff repository, with showConfirmation false.
 */
package parking

import app.R

import app.snackbar.SnackbarMessage

class ShowConnectionErrorRetryJob(
    val viewModel: ParkingSessionViewModel,
) {
    suspend operator fun invoke() {
        // The message text is resolved from the analytics object with an empty format argument
        // list.
        viewModel.tariffRepository.execute(
            action =
                SnackbarMessage(
                    text =
                        (
                            viewModel.analytics
                        ).getString(R.string.bookings_payment_sepa_connection_error, *emptyArray<Any?>()),
                ),
            showConfirmation = false,
        )
    }
}

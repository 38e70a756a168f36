/*
 * Shows a snackbar with the bookings_payment_sepa_connection_error string through the history view
 * model's tariff repository, with no confirmation.
 */
package parking

import app.R

import app.snackbar.SnackbarMessage

class ShowConnectionErrorJob(
    val viewModel: ParkingHistoryViewModel,
) {
    suspend operator fun invoke() {
        // The text comes from the analytics object, passed no format arguments.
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

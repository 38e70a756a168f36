package parking

import app.R

import app.message.MessageAction

class ShowConnectionErrorRetryJob(
    val viewModel: ParkingSessionViewModel,
) {
    suspend operator fun invoke() {
        // Same message and toNative value as ShowConnectionErrorJob, here for the session view
        // model.
        viewModel.tariffRepository.execute(
            action =
                MessageAction(
                    message =
                        (
                            viewModel.analytics
                        ).getString(R.string.bookings_payment_sepa_connection_error, *emptyArray<Any?>()),
                ),
            toNative = false,
        )
    }
}

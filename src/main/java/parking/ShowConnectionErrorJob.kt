package parking

import app.R

import app.message.MessageAction

class ShowConnectionErrorJob(
    val viewModel: ParkingHistoryViewModel,
) {
    suspend operator fun invoke() {
        // The connection error is sent with toNative set to false, while ShowMessageJob passes
        // true.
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

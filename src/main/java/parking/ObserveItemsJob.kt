package parking

import app.action3.asFlow
import app.charging4.ViewModelCallbackAdapter

class ObserveItemsJob(
    val viewModel: ParkingReceiptViewModel,
) {
    suspend operator fun invoke() {
        // Every sink emission goes to ViewModelCallbackAdapter with kind 9.
        viewModel.sink.asFlow().collect(ViewModelCallbackAdapter(viewModel, 9))
    }
}

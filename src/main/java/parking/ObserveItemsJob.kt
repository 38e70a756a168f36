package parking

import app.action3.asFlow
import app.charging4.ViewModelCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ObserveItemsJob(
    val viewModel: ParkingReceiptViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** ParkingReceiptViewModel runs it as a coroutine body, with the continuation slot null. */
    constructor(viewModel: ParkingReceiptViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Every sink emission goes to ViewModelCallbackAdapter with kind 9.
        viewModel.sink.asFlow().collect(ViewModelCallbackAdapter(viewModel, 9))
    }
}

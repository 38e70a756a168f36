/*
 * Runs the vehicle source through FlowHelper and collects it with the index-0 collector, so a
 * successful result triggers submitPayment.
 */
package app.fuelstation

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

class PaymentObserver(val viewModel: PaymentViewModel) {

    suspend fun observe() {
        val flow = FlowHelper.execute(viewModel.vehicleSource) as Flow<Any?>
        flow.collect(PaymentEventCollector(viewModel, 0))
    }
}

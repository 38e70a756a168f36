/*
 * Passes each zone repository emission to a kind-2 ViewActionCollector until the flow ends.
 */
package parking

import app.action3.asFlow

class ObserveOptionsJob(
    val viewModel: ParkingPaymentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.zoneRepository.asFlow().collect(ViewActionCollector(viewModel, 2))
    }
}

/*
 * Wraps the input as a Vin, calls scanRepository with it, and collects the returned flow through
 * ViewModelCallbackAdapter.
 */
package app.parking.ui

import app.charging4.ViewModelCallbackAdapter
import app.vehicle.delivery.Vin

class FetchInputLambda(
    private val viewModel: QrScannerViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        viewModel.scanRepository.invoke(Vin(input))
            .collect(ViewModelCallbackAdapter(viewModel, 8))
    }
}

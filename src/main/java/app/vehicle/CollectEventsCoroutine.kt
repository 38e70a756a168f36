package app.vehicle

import app.action3.toFlow

internal class CollectEventsCoroutine(
    private val viewModel: DeviceSecurityViewModel
) {

    /**
     * Suspends for as long as the device repository flow keeps emitting.
     */
    suspend operator fun invoke() {
        // the second argument selects the collector variant
        viewModel.deviceRepository.toFlow().collect(VehicleFlowCollector(viewModel, 0))
    }

}

/*
 * Submits the stop time as ParkingUpdateParams built from the payment view model's state. Each
 * result the tariff repository's flow emits goes to a kind-3 ViewActionCollector.
 */
package parking

import app.parking.data.ParkingUpdateParams

class SubmitStopTimeJob(
    val viewModel: ParkingPaymentViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the view model's Java launches (the continuation slot is null and not used). */
    constructor(viewModel: ParkingPaymentViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // requireNotNull throws IllegalArgumentException before any request is made when no card
        // is selected.
        viewModel.tariffRepository.execute(
            ParkingUpdateParams(
                viewModel.state.id,
                viewModel.state.licensePlate,
                viewModel.stopTime,
                requireNotNull(viewModel.state.selectedCard?.id),
                viewModel.state.selectedParkingPlaceOption,
                viewModel.state.isParkingZone,
            ),
        ).collect(ViewActionCollector(viewModel, 3))
    }
}

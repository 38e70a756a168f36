package parking

import app.parking.data.ParkingUpdateParams

class SubmitStopTimeJob(
    val viewModel: ParkingPaymentViewModel,
) {
    suspend operator fun invoke() {
        // requireNotNull throws if no card is selected, so the update is never sent without a card
        // id.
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

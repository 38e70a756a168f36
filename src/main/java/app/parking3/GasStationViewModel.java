/*
 * Starts with an unselected PayGasStationsState. The constructor launches an ObserveSourceJob on
 * the ChargingFlowAction through runAction, and it keeps the PlaceSearchUseCase in repository.
 */
package app.parking3;

import app.places.ChargingFlowAction;
import app.places.PlaceSearchUseCase;
import app.state5.BaseViewModel;

public final class GasStationViewModel extends BaseViewModel<PayGasStationsState> {
    public final PlaceSearchUseCase repository;

    public GasStationViewModel(ChargingFlowAction chargingFlowAction, PlaceSearchUseCase placeSearchUseCase) {
        super(new PayGasStationsState(false));
        this.repository = placeSearchUseCase;
        runAction(new ObserveSourceJob(chargingFlowAction, this, null));
    }
}

/*
 * Starts with an unselected PaidParkingState. The constructor launches an ObserveSourceStateJob on
 * the ChargingFlowAction through runAction, and it keeps the PlaceSearchUseCase in repository.
 */
package app.parking3;

import app.places.ChargingFlowAction;
import app.places.PlaceSearchUseCase;
import app.state5.BaseViewModel;

public final class PaidParkingViewModel extends BaseViewModel<PaidParkingState> {
    public final PlaceSearchUseCase repository;

    public PaidParkingViewModel(ChargingFlowAction chargingFlowAction, PlaceSearchUseCase placeSearchUseCase) {
        super(new PaidParkingState(false));
        this.repository = placeSearchUseCase;
        runAction(new ObserveSourceStateJob(chargingFlowAction, this, null));
    }
}

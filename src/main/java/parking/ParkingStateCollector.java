/*
 * Collects ParkingPlace values for ParkingHistoryViewModel in one of two modes chosen by kind.
 * Kind 0 copies a place's space-selection title, subtitle and options into the screen state. Any
 * other kind sends a copy of the place, carrying the id of the currently selected option, to the
 * view model's sink. Null places, and for kind 0 a missing provider info or space selection,
 * change nothing, and emit always returns Unit without suspending.
 */
package parking;

import kotlinx.coroutines.flow.FlowCollector;
import app.fuel.ParkingPlace;
import app.fuel.ParkingProviderInfo;
import app.fuel.ParkingSpaceOption;
import app.fuel.ParkingSpaceSelection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParkingStateCollector implements FlowCollector {
    public final int kind;
    public final ParkingHistoryViewModel viewModel;

    public ParkingStateCollector(ParkingHistoryViewModel parkingHistoryViewModel, int i) {
        this.kind = i;
        this.viewModel = parkingHistoryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ParkingPlace parkingPlace = (ParkingPlace) obj;
                if (parkingPlace != null) {
                    ParkingProviderInfo parkingProviderInfo = parkingPlace.providerInfo;
                    if (parkingProviderInfo != null) {
                        ParkingSpaceSelection parkingSpaceSelection = parkingProviderInfo.spaceSelection;
                        if (parkingSpaceSelection != null) {
                            ScreenState screenState = (ScreenState) this.viewModel.getState();
                            String title = parkingSpaceSelection.getTitle();
                            // The flag is true only for titles under 80 characters: a 79-character
                            // title gives true, an 80-character one gives false.
                            this.viewModel.setState(ScreenState.copy(screenState, title, title.length() < 80, parkingSpaceSelection.getSubtitle(), parkingSpaceSelection.getOptions(), null, 16));
                            break;
                        }
                    }
                }
                // Reached when the place, its provider info or its space selection is null; the
                // state is left as it was.
                break;
            default:
                ParkingPlace parkingPlace2 = (ParkingPlace) obj;
                if (parkingPlace2 != null) {
                    ParkingSpaceOption selectedOption = ((ScreenState) this.viewModel.getState()).selectedOption;
                    // The copy gets the selected option's id, or null when no option is selected.
                    this.viewModel.sink.routeEvent(ParkingPlace.copy(parkingPlace2, selectedOption != null ? selectedOption.getId() : null, false, 383));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

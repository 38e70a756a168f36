/*
 * FlowCollector for PresenterViewModel whose kind chooses its behaviour. Kind 0 takes Boolean
 * values and copies each one into the state. Any other kind takes UiEvent values and maps each to
 * a new ErrorState. Every emit reads the current state, builds a copy and sets it without
 * suspending, then returns Unit.
 */
package app.viewmodel5;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.subtitle.SubtitleDecoderFactory;
import app.ui10.ClimateScreens;
import app.ui10.PlugStateUtilsKt;
import app.vehicle.delivery.OrderedVehicle;
import kotlin.NoWhenBranchMatchedException;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import mapping.ItemMapper;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final PresenterViewModel owner;

    public StateEmitter(PresenterViewModel presenterViewModel, int kind) {
        this.kind = kind;
        this.owner = presenterViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ErrorState errorState;
        switch (this.kind) {
            case 0:
                // A non-Boolean value fails with ClassCastException, and a null value fails with
                // NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) value).booleanValue();
                PresenterViewModel presenterViewModel = this.owner;
                presenterViewModel.setState(ErrorState.copy$default((ErrorState) presenterViewModel.getState(), null, null, null, false, null, false, false, booleanValue, null, 767));
                return Unit.INSTANCE;
            default:
                UiEvent uiEvent = (UiEvent) value;
                boolean z = uiEvent instanceof ErrorResult;
                PresenterViewModel presenterViewModel2 = this.owner;
                // An ErrorResult becomes an error state built by ClimateScreens.toErrorState with
                // the view model's StringResource.
                if (z) {
                    errorState = ErrorState.copy$default((ErrorState) presenterViewModel2.getState(), null, null, null, false, null, false, false, false, ClimateScreens.toErrorState((ErrorResult) uiEvent, presenterViewModel2.formatter), 447);
                } else if (uiEvent instanceof Loading) {
                    errorState = ErrorState.copy$default((ErrorState) presenterViewModel2.getState(), null, null, null, false, null, true, false, false, null, 959);
                } else if (uiEvent instanceof SuccessResult) {
                    ErrorState errorState2 = (ErrorState) presenterViewModel2.getState();
                    // The SuccessResult must hold an OrderedVehicle. Its renders become list items
                    // via ItemMapper, and its name, VIN text and activation status fill the text
                    // and flag fields, with the status turned into text through the formatter.
                    List cars = ((OrderedVehicle) ((SuccessResult) uiEvent).value).getRenders();
                    errorState = ErrorState.copy$default(errorState2, ItemMapper.toItems(cars, SubtitleDecoderFactory.unmodifiedPanelTypes()), ((OrderedVehicle) ((SuccessResult) uiEvent).value).getName(), ItemMapper.vinText((OrderedVehicle) ((SuccessResult) uiEvent).value), PlugStateUtilsKt.isEnabledState(((OrderedVehicle) ((SuccessResult) uiEvent).value).activationStatus), PlugStateUtilsKt.localizedName(((OrderedVehicle) ((SuccessResult) uiEvent).value).activationStatus, presenterViewModel2.formatter), false, false, false, null, 928);
                } else {
                    // Any other UiEvent type throws NoWhenBranchMatchedException before the state
                    // is touched.
                    throw new NoWhenBranchMatchedException();
                }
                presenterViewModel2.setState(errorState);
                return Unit.INSTANCE;
        }
    }
}

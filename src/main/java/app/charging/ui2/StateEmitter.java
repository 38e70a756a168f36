/*
 * Flow collector for a ForecastViewModel whose behaviour $r8$classId picks. With 0, each emitted
 * value is cast to Boolean and written as the last slot of a state copy, with the other slots
 * taken from the current state. With any other id, every emission, whatever its value, replaces
 * the state with a fresh ViewModeState built from five nulls and 255.
 */
package app.charging.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitter implements FlowCollector<Object> {
    public final int $r8$classId;
    public final ForecastViewModel this$0;

    public StateEmitter(ForecastViewModel forecastViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = forecastViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        switch (this.$r8$classId) {
            case 0:
                // Unboxing throws on a null emission.
                boolean zBooleanValue = (Boolean) obj;
                ForecastViewModel viewModel = this.this$0;
                ViewModeState current = (ViewModeState) viewModel.getState();
                viewModel.setState(current.copy(current.getViewMode(), current.getTitle(), current.getSubtitle(), current.getAirConditioning(), current.getCharging(), current.isLoading(), current.isNotifySilentLoading(), zBooleanValue));
                return Unit.INSTANCE;
            default:
                // The emitted value is ignored in this branch.
                ViewModeState viewModeState = new ViewModeState(null, null, null, null, null, 255);
                this.this$0.setState(viewModeState);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Flow collector for VentilationViewModel whose $id selects how each emitted value changes the
 * view model. Id 0 copies the current ControlState with the emitted Boolean placed in the copy,
 * and id 1 resets to a new ControlState. Any other id handles a Result: errors are passed to the
 * analytics tracker, and successes refresh the status text using the time provider.
 */
package app.flow.map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import app.flow3.ErrorResult;

import app.flow3.Result;

import app.flow3.SuccessResult;

import app.ui9.StatusTextHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class EventHandler implements FlowCollector {
    public final int $id;
    public final VentilationViewModel this$0;

    public EventHandler(VentilationViewModel ventilationViewModel, int i) {
        this.$id = i;
        this.this$0 = ventilationViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$id) {
            case 0:
                // The emitted value must be a Boolean; any other type throws ClassCastException at
                // the cast.
                this.this$0.setState(ControlState.copy((ControlState) this.this$0.getState(), null, null, null, false, false, false, false, ((Boolean) obj).booleanValue(), 255));
                return Unit.INSTANCE;
            case 1:
                this.this$0.setState(new ControlState(null, null, null, false, false, 511));
                return Unit.INSTANCE;
            default:
                Result result = (Result) obj;
                if (result instanceof ErrorResult) {
                    Object objTrack = this.this$0.analyticsTracker.track((ErrorResult) result, continuation);
                    // If track suspends, its COROUTINE_SUSPENDED marker is passed up so that emit
                    // suspends too; otherwise emit completes with Unit.
                    return objTrack == CoroutineSingletons.COROUTINE_SUSPENDED ? objTrack : Unit.INSTANCE;
                }
                // Only ErrorResult and SuccessResult are handled; any other Result subtype throws
                // NoWhenBranchMatchedException.
                if (!(result instanceof SuccessResult)) {
                    throw new NoWhenBranchMatchedException();
                }
                VentilationViewModel ventilationViewModel = this.this$0;
                ventilationViewModel.setState(StatusTextHelpers.applyStatusText((ControlState) ventilationViewModel.getState(), ventilationViewModel.getTimeProvider(), true));
                return Unit.INSTANCE;
        }
    }
}

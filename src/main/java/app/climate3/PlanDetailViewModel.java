package app.climate3;

import androidx.lifecycle.ViewModelKt;

import app.action3.ListenerInvoker;

import app.climate.EmitStateEvent;

import app.climate.FieldSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.state5.BaseViewModel;

import app.timer2.ChargingTime;

import timer.StartupTask;

import java.time.LocalTime;

public final class PlanDetailViewModel extends BaseViewModel<TimeRangeState> {
   public final FieldSupplier supplier;
   public final EmitStateEvent emitState;
   public final ListenerInvoker listenerInvoker;
   /**
    * Holds the time loaded for the plan, kept apart from the editable state.
    */
   public ChargingTime initialValue;

   public PlanDetailViewModel(FieldSupplier supplier, EmitStateEvent emitState, ListenerInvoker listenerInvoker) {
      // Both times start at the current time as placeholders until LoadStateAction replaces them.
      super(new TimeRangeState(LocalTime.now(), LocalTime.now(), false, false));
      this.supplier = supplier;
      this.emitState = emitState;
      this.listenerInvoker = listenerInvoker;
      // Loading runs in the view model scope, so it is cancelled when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStateAction(this, null));
   }

/** Back to the previous screen. */
public final void onGoBack() {
    listenerInvoker.invoke();
}

/** Opens the start time picker. */
public final void onStartTime() {
    TimeRangeState state = getState();
    setState(new TimeRangeState(state.getStartTime(), state.getEndTime(), true, false));
}

/** Opens the end time picker. */
public final void onEndTime() {
    TimeRangeState state = getState();
    setState(new TimeRangeState(state.getStartTime(), state.getEndTime(), false, true));
}

/** Takes the picked start time and closes the picker. */
public final void onStartTimeSet(LocalTime time) {
    TimeRangeState state = getState();
    setState(new TimeRangeState(time, state.getEndTime(), false, false));
    emitTime();
}

/** Takes the picked end time and closes the picker. */
public final void onEndTimeSet(LocalTime time) {
    TimeRangeState state = getState();
    setState(new TimeRangeState(state.getStartTime(), time, false, false));
    emitTime();
}

/**
 * Hands the window back to the screen that opened this one (as the charge limit's screen hands back its limit): the
 * loaded time with the state's start and end, published to the charging time events that EmitStateEvent's owner holds.
 */
private void emitTime() {
    TimeRangeState state = getState();
    ((StartupTask) emitState.owner).chargingTimeEvents.tryEmit(new ChargingTime(initialValue.getId(), initialValue.getEnabled(), state.getStartTime(), state.getEndTime()));
}

/** Closes either picker, keeping both times. */
public final void onTimePickerDismiss() {
    TimeRangeState state = getState();
    setState(new TimeRangeState(state.getStartTime(), state.getEndTime(), false, false));
}
}

package app.events6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.dashboard2.LoadingState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class EventEmitter {
    public final MutableStateFlow eventFlow = FlowUtils.mutableStateFlow(new LoadingState());
    /**
     * Read-only view of eventFlow, so collectors cannot emit into it.
     */
    public final Flow stateFlow = FlowUtils.toFlow(FlowKt.asSharedFlow(eventFlow));

    // emits a fresh LoadingState into eventFlow
    public final Object emitEvent(final Continuation cont) {
        Object newValue = new LoadingState();
        // The suspension result of emit is discarded, so this method does not propagate suspension
        // to its caller.
        this.eventFlow.emit(newValue, cont);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kotlin callers see this method as a suspend function (its last parameter is the continuation) and take
        // its return value as the result; a state flow's emit never suspends.
        return kotlin.Unit.INSTANCE;
    }
}

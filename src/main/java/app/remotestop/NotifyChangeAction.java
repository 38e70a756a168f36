/*
 * Coroutine body that invokes a stored callback when the RemoteStopUiState held in one Compose
 * state has goBack set. It reads both states when it runs, so it sees their latest values rather
 * than ones captured earlier.
 */
package app.remotestop;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class NotifyChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State stateFlow;
    public final State onChange;

    public NotifyChangeAction(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
        this.onChange = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The casts hold because the constructor only accepts MutableState for both fields.
        return new NotifyChangeAction(
                (MutableState) this.stateFlow,
                (MutableState) this.onChange,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy straight through and returns Unit, since the body never suspends.
        NotifyChangeAction action = (NotifyChangeAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // stateFlow must hold a RemoteStopUiState and onChange a Function0; when goBack is false
        // nothing happens.
        if (((RemoteStopUiState) this.stateFlow.getValue()).goBack) {
            ((Function0) this.onChange.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}

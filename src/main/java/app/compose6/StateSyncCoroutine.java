/*
 * A coroutine body that copies the non-null indicator of an IconLayoutState into a Compose state,
 * so composables reading that state follow the layout's current SwitchState. It runs to completion
 * without suspending, and create gives each launch a fresh copy over the same layout and state.
 */
package app.compose6;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import app.textfield.IconLayoutState;
import app.textfield.SwitchState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class StateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IconLayoutState layoutState;

    public final MutableState state;

    public StateSyncCoroutine(IconLayoutState iconContainerSpec, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.layoutState = iconContainerSpec;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.layoutState, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateSyncCoroutine coroutine = (StateSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SwitchState indicator = this.layoutState.getIndicator();
        // A null indicator leaves the state at its last value rather than clearing it.
        if (indicator != null) {
            MutableState mutableState = this.state;
            // Compared by reference, which for enum constants is equality; skipping an equal value
            // avoids a needless state write.
            if (indicator != mutableState.getValue()) {
                mutableState.setValue(indicator);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine block that sets a Compose state to true when the captured flag is true and leaves it
 * untouched otherwise, finishing in one step without suspending.
 */
package app.drive.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.result.Outcome;

public final class SetFlagIfEnabledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $secondaryEnabled;
    public final MutableState state;

    public SetFlagIfEnabledContinuation(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$secondaryEnabled = z;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy that carries the same flag and state and is bound to the
        // new continuation.
        return new SetFlagIfEnabledContinuation(this.$secondaryEnabled, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagIfEnabledContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the state is touched.
        Outcome.throwOnFailure(obj);
        // The only value ever written is TRUE, so a false flag does not reset a TRUE set by an
        // earlier run.
        if (this.$secondaryEnabled) {
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

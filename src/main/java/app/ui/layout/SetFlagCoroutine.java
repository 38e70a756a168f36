/*
 * Suspend lambda run in a CoroutineScope that sets the MutableState to true when enabled is true
 * and leaves it unchanged otherwise; it never sets false.
 */
package app.ui.layout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final MutableState state;

    public SetFlagCoroutine(boolean enabled, MutableState scope, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.state = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each new instance carries the same enabled flag and
        // state.
        return new SetFlagCoroutine(enabled, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure; with no suspension point, the body completes in one
        // call.
        ResultKt.throwOnFailure(result);
        // For example, with enabled false a state holding false stays false.
        if (this.enabled) {
            Boolean flagTrue = Boolean.TRUE;
            this.state.setValue(flagTrue);
        }
        return Unit.INSTANCE;
    }
}

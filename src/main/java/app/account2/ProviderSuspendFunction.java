/*
 * One-argument suspend function bound to a SessionFactoryAction. Calling it with a continuation
 * returns the flow of that factory's pipeline producer. invoke makes a fresh copy through create
 * for the given continuation and runs its body right away with Unit as the resumed value.
 */
package app.account2;

import app.action3.FlowHelper;
import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProviderSuspendFunction extends SuspendLambda implements Function1<Object, Object> {
    public final SessionFactoryAction this$0;

    public ProviderSuspendFunction(SessionFactoryAction sessionFactoryAction, Continuation continuation) {
        super(1, continuation);
        this.this$0 = sessionFactoryAction;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new ProviderSuspendFunction(this.this$0, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda, app.functions.Function1
    public final Object invoke(Object obj) {
        return ((ProviderSuspendFunction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The passed value goes through Outcome.throwOnFailure first. The flow is then returned as
        // the result without suspending.
        Outcome.throwOnFailure(obj);
        return FlowHelper.get(this.this$0.pipeline);
    }
}

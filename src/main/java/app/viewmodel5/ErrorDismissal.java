/*
 * Coroutine body started through runAction in PresenterViewModel's constructor. If flowState
 * currently holds a Result, it restarts overview collection and then sends null on dismissChannel.
 * Otherwise it does nothing and returns Unit.
 */
package app.viewmodel5;

import app.action3.FlowHelper;
import app.flow3.Result;
import app.result.Outcome;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorDismissal extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresenterViewModel owner;

    public ErrorDismissal(PresenterViewModel presenterViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = presenterViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each fresh copy gets the same owner, and the scope argument is ignored.
        return new ErrorDismissal(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ErrorDismissal) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        PresenterViewModel presenterViewModel = this.owner;
        // A null value skips both steps. startCollecting runs before the send, so the new
        // collection is already launched when the signal goes out.
        if (((Result) FlowHelper.getValue(presenterViewModel.flowState)) != null) {
            presenterViewModel.startCollecting();
            presenterViewModel.dismissChannel.send(null);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine block that asks the stored FocusRequester for focus. invoke builds a fresh copy bound
 * to the given continuation and runs its body at once; the body rethrows a failed incoming result,
 * then calls requestFocus and finishes without suspending.
 */
package app.maps.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PreviewSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.ui.focus.FocusRequester store;

    public PreviewSuspendFunction(androidx.compose.ui.focus.FocusRequester store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance sharing the same FocusRequester; the value argument is
        // ignored.
        return new PreviewSuspendFunction(this.store, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope and the continuation a Continuation, or these casts
        // throw ClassCastException.
        PreviewSuspendFunction lambda = (PreviewSuspendFunction)this.create(((CoroutineScope)scope), ((Continuation)continuation));
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // Returning Unit directly matches the body below, which has no suspension point: it
        // returns Unit or throws.
        return unit;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.store.requestFocus();
        return Unit.INSTANCE;
    }
}

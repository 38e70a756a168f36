/*
 * Suspend lambda that startCollecting chains onto the connection flow. Each run rebuilds
 * PresenterViewModel's ErrorState from the current state through copy$default and sets it. create
 * gives each copy the same owner and ignores the FlowCollector argument.
 */
package app.viewmodel5;

import kotlinx.coroutines.flow.FlowCollector;
import app.result.Outcome;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresenterViewModel owner;

    public ResetFlagAction(PresenterViewModel presenterViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = presenterViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetFlagAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResetFlagAction) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        PresenterViewModel presenterViewModel = this.owner;
        // The state is read at run time, so fields written by earlier updates are carried into the
        // copy.
        presenterViewModel.setState(ErrorState.copy$default((ErrorState) presenterViewModel.getState(), null, null, null, false, null, false, true, false, null, 895));
        return Unit.INSTANCE;
    }
}

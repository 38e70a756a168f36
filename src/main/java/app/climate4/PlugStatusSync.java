/*
 * Writes the operation of one OperationRequest into the AirConditionerViewModel state. The request
 * and view model are fixed at construction, the coroutine scope passed to invoke is only cast and
 * not kept, and invokeSuspend sets the state once through
 * AirConditioningMappers.withOperationState without suspending.
 */
package app.climate4;

import kotlinx.coroutines.CoroutineScope;
import app.emitter.OperationRequest;
import app.screens2.AirConditioningMappers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;

public final class PlugStatusSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AirConditionerViewModel viewModel;
    public final OperationRequest request;

    public PlugStatusSync(AirConditionerViewModel viewModel, Continuation continuation, OperationRequest opRequest) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = opRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped, since invokeSuspend needs only the view model and
        // request, which are copied into the new instance.
        return new PlugStatusSync(this.viewModel, continuation, this.request);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // A non-CoroutineScope argument fails here with ClassCastException.
        PlugStatusSync inst = (PlugStatusSync) create((CoroutineScope) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The current isFireAndForgetEnabled is passed in with request.operation, so the mapper
        // receives the flag the state already holds.
        this.viewModel.setState(AirConditioningMappers.withOperationState((ClimateScreenState) this.viewModel.getState(), this.viewModel.appSettings, this.request.operation, ((ClimateScreenState) this.viewModel.getState()).isFireAndForgetEnabled));
        return Unit.INSTANCE;
    }
}

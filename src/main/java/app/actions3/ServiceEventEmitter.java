/*
 * Coroutine body that wraps an ErrorResult in a QUICK_START action event and hands it to the
 * owning AirConditionerController's stateMapper. create copies the controller and the event into a
 * new instance, and invoke runs that instance at once. The body does not suspend and returns Unit.
 */
package app.actions3;

import app.climate6.ClimatisationQuickStartType;
import app.flow3.ErrorResult;
import kotlin.ResultKt;
import app.ui9.ActionEventFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceEventEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final AirConditionerController this$0;

    public ServiceEventEmitter(AirConditionerController airConditionerController, Continuation continuation) {
        super(2, continuation);
        this.this$0 = airConditionerController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ServiceEventEmitter serviceEventEmitter = new ServiceEventEmitter(this.this$0, continuation);
        serviceEventEmitter.event = obj;
        return serviceEventEmitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ErrorResult, so any other type fails with
        // ClassCastException before the mapper is called.
        return ((ServiceEventEmitter) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value returned by stateMapper.map is not kept; Unit is returned whatever it is. A
        // failed resume value has already been rethrown by this point.
        this.this$0.stateMapper.map(ActionEventFactory.create(ClimatisationQuickStartType.QUICK_START, (ErrorResult) this.event));
        return Unit.INSTANCE;
    }
}

/*
 * Error callback for ServiceEventProvider's flow: it turns an ErrorResult into a QUICK_START
 * action event and dispatches it to the provider's eventSink (a StatusUpdater). create copies the
 * provider and the event into a new instance, and invoke runs it at once. The body does not
 * suspend and returns Unit.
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

public final class ServiceEventSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final ServiceEventProvider this$0;

    public ServiceEventSuspend(ServiceEventProvider serviceEventProvider, Continuation continuation) {
        super(2, continuation);
        this.this$0 = serviceEventProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ServiceEventSuspend serviceEventSuspend = new ServiceEventSuspend(this.this$0, continuation);
        serviceEventSuspend.event = obj;
        return serviceEventSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ErrorResult, so a value of another type fails with
        // ClassCastException before anything is dispatched.
        return ((ServiceEventSuspend) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, and then nothing reaches eventSink.
        ResultKt.throwOnFailure(obj);
        // The event field holds the value passed to create, so each error is dispatched once, by
        // its own instance.
        this.this$0.eventSink.dispatch(ActionEventFactory.create(ClimatisationQuickStartType.QUICK_START, (ErrorResult) this.event));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that turns an ErrorResult into a QUICK_STOP action event and dispatches it to the
 * owning SessionStartup's resultSink. create copies the session and the event into a new instance,
 * and invoke runs that instance at once. Nothing here suspends: the dispatch happens and Unit
 * comes back in the same call.
 */
package app.actions3;

import app.climate6.ClimatisationQuickStopType;
import app.flow3.ErrorResult;
import kotlin.ResultKt;
import app.ui9.ActionEventFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventCollectorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final SessionStartup this$0;

    public EventCollectorSuspend(SessionStartup sessionStartup, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionStartup;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so two events that arrive together do not overwrite each
        // other's event field.
        EventCollectorSuspend eventCollectorSuspend = new EventCollectorSuspend(this.this$0, continuation);
        eventCollectorSuspend.event = obj;
        return eventCollectorSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ErrorResult, so a value of any other type fails here with
        // ClassCastException before anything is dispatched.
        return ((EventCollectorSuspend) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, and then no event is dispatched.
        ResultKt.throwOnFailure(obj);
        // ActionEventFactory.create pairs the QUICK_STOP type with the stored error; the event
        // field was set by create.
        this.this$0.resultSink.dispatch(ActionEventFactory.create(ClimatisationQuickStopType.QUICK_STOP, (ErrorResult) this.event));
        return Unit.INSTANCE;
    }
}

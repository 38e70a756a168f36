/*
 * Suspend lambda that runs once per UI event. When the event is a SuccessResult, it publishes a
 * new SuccessResult carrying the settings list it was built with into the sink's state flow; any
 * other event does nothing. create copies the owner and list into a fresh instance and stores the
 * event in it, and invoke then runs that copy directly.
 */
package app.notification2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.notification.ChannelFactory;
import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EventDispatch extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final FlowBuilder owner;
    public final List items;

    public EventDispatch(FlowBuilder flowBuilder, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.owner = flowBuilder;
        this.items = arrayList;
    }

    /** The form UpdateVehicleNotifications builds, with the merged settings list (an ArrayList, from toMutableList). */
    public EventDispatch(FlowBuilder flowBuilder, List list, Continuation continuation) {
        // Any List that is not an ArrayList fails this cast with ClassCastException.
        this(flowBuilder, (ArrayList) list, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventDispatch dispatch = new EventDispatch(owner, (ArrayList) items, continuation);
        dispatch.event = obj;
        return dispatch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventDispatch dispatch = (EventDispatch) create((UiEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly with Unit and its return value is dropped. The body has
        // no suspending call, so it finishes before invoke returns.
        dispatch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so an exception passed in ends the
        // lambda here.
        Outcome.throwOnFailure(obj);
        UiEvent item = (UiEvent) event;
        if (item instanceof SuccessResult) {
            CacheMarker sink = owner.sink;
            // The event's own payload is not used; the published result always wraps items, the
            // list captured when this lambda was built.
            SuccessResult result = new SuccessResult(items);
            // The sink must be a ChannelFactory, or this cast throws ClassCastException.
            ChannelFactory channelFactory = (ChannelFactory) sink;
            MutableStateFlow mutableStateFlow = channelFactory.state;
            // Setting the state flow's value replaces whatever was there, so collectors see only
            // the newest merged list.
            mutableStateFlow.setValue(result);
        }
        return Unit.INSTANCE;
    }
}

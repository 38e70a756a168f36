/*
 * Runs as a two-argument suspend lambda over UiEvent values. When an event is a SuccessResult, it
 * stores the booking it was built with as the store's selectedItem. ServiceStateProvider reads
 * that same field back.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.result.Outcome;
import teldatro.ServiceDetailViewModel;
import app.booking.model.ServiceBooking;

import kotlin.coroutines.Continuation;

public final class ServiceStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ServiceBookingFlow flow;
    public final ServiceBooking booking;

    public ServiceStateCollector(ServiceBookingFlow serviceBookingFlow, ServiceBooking serviceBooking, Continuation continuation) {
        super(2, continuation);
        this.flow = serviceBookingFlow;
        this.booking = serviceBooking;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance that shares the handler and the booking and keeps the
        // event in value.
        ServiceStateCollector serviceStateCollector = new ServiceStateCollector(this.flow, this.booking, continuation);
        serviceStateCollector.value = obj;
        return serviceStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServiceStateCollector) create((UiEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // Loading, error and any other event leave selectedItem as it was. Only a success
        // overwrites it, so a later failure keeps the last successful booking in place.
        if (((UiEvent) this.value) instanceof SuccessResult) {
            ((ServiceDetailViewModel) this.flow.store).selectedItem = this.booking;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a two-argument suspend lambda over ServiceDetail values. It writes each value, wrapped
 * in a SuccessResult, to the ServiceDetailViewModel behind the action's serviceDetailRepository.
 * invoke builds a fresh instance through create for every call, so each value gets its own lambda
 * state.
 */
package app.booking;

import app.booking.model.ServiceDetail;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow3.SuccessResult;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.result.Outcome;
import teldatro.ServiceDetailViewModel;

import kotlin.coroutines.Continuation;

public final class BookingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ServiceDetailLoadAction action;

    public BookingStateCollector(ServiceDetailLoadAction serviceDetailLoadAction, Continuation continuation) {
        super(2, continuation);
        this.action = serviceDetailLoadAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same action and holds the incoming value, which invokeSuspend reads
        // back.
        BookingStateCollector serviceDetailHolder = new BookingStateCollector(this.action, continuation);
        serviceDetailHolder.value = obj;
        return serviceDetailHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookingStateCollector) create((ServiceDetail) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through Outcome.throwOnFailure before the detail is stored. The
        // store call does not suspend, so the lambda finishes in one pass.
        Outcome.throwOnFailure(obj);
        ((ServiceDetailViewModel) this.action.serviceDetailRepository).setServiceDetail(new SuccessResult((ServiceDetail) this.value));
        return Unit.INSTANCE;
    }
}

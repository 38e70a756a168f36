/*
 * A coroutine body that writes each received OffsetDateTime into the current VehicleState. It
 * copies that state through copy$default, passing the timestamp, and stores the copy with
 * setState. create pairs a fresh copy of this lambda with the value, invoke runs it at once and
 * returns Unit, and invokeSuspend finishes without suspending.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.state5.BaseViewModel;

import java.time.OffsetDateTime;

import kotlin.coroutines.Continuation;

public final class TimestampCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleViewModel viewModel;
    public Object value;

    public TimestampCollector(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimestampCollector timestampCollector = new TimestampCollector(viewModel, continuation);
        timestampCollector.value = obj;
        return timestampCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an OffsetDateTime and the second a Continuation, otherwise
        // the casts throw.
        TimestampCollector timestampCollector = (TimestampCollector) create((OffsetDateTime) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timestampCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OffsetDateTime timestamp = (OffsetDateTime) this.value;
        BaseViewModel baseViewModel = this.viewModel;
        // getState is cast to VehicleState, so any other state type throws ClassCastException. The
        // timestamp goes in the last value slot, just before the int mask that copy$default takes.
        baseViewModel.setState(VehicleState.copy$default((VehicleState) baseViewModel.getState(), null, null, false, false, false, false, false, null, null, null, null, null, null, false, false, null, null, false, timestamp, 1048575));
        return Unit.INSTANCE;
    }
}

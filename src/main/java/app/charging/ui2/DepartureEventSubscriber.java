/*
 * Suspend callback for a TemperatureViewModel with the same body as DepartureEventHandler. The
 * Capabilities argument is discarded by create, and each run calls
 * TemperatureViewModel.refreshTemperature, which overwrites the state with fixed temperature and
 * charge-level values.
 */
package app.charging.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.vehicle.delivery.Capabilities;

public final class DepartureEventSubscriber extends SuspendLambda implements Function2<Capabilities, Continuation<? super Unit>, Object> {
    public final TemperatureViewModel this$0;

    public DepartureEventSubscriber(TemperatureViewModel temperatureViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = temperatureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DepartureEventSubscriber(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Capabilities capabilities, Continuation<? super Unit> continuation) {
        return ((DepartureEventSubscriber) create(capabilities, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The refresh only runs when the coroutine was resumed without a failure.
        ResultKt.throwOnFailure(obj);
        TemperatureViewModel.refreshTemperature(this.this$0);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that runs with a FlowCollector receiver, ignores the collector and rewrites
 * ChargeViewModel3's ProfilesState in one step. It takes a copy of the current state with the
 * second and fourth arguments false and the third true, and passes null for the argument positions
 * after those.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ResetStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChargingViewModel3 viewModel;

    public ResetStateAction(ChargingViewModel3 chargingViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingViewModel3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per run; the collector is not stored because the body never uses it.
        return new ResetStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        ChargingViewModel3 chargingViewModel3 = this.viewModel;
        // The state is read and written with no suspension between them, and copy receives the
        // current ProfilesState together with the fixed flag values.
        chargingViewModel3.setState(ProfilesState.copy((ProfilesState) chargingViewModel3.getState(), null, false, true, false, null, null, null, null, 251));
        return Unit.INSTANCE;
    }
}

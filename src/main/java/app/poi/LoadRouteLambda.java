/*
 * Suspend lambda that, for a PayToFuelGate, copies the fueling-session params from the gate's
 * current view state into its settings' ConfigHolder and then launches the gate's source; when
 * there are no params it does nothing. It never suspends and always ends with Unit.
 */
package app.poi;

import app.action3.FlowHelper;
import app.fuel.FuelingSessionStartSessionParams;
import app.parking2.ConfigHolderSetter;
import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import parking.api.ConfigHolder;

public final class LoadRouteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToFuelGate this$0;

    public LoadRouteLambda(PayToFuelGate payToFuelGate, Continuation continuation) {
        super(2, continuation);
        this.this$0 = payToFuelGate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRouteLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy through create for each call, runs its body at once and
        // returns Unit whatever the body yields.
        LoadRouteLambda loadRouteLambda = (LoadRouteLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadRouteLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        PayToFuelGate payToFuelGate = this.this$0;
        FuelingSessionStartSessionParams params = ((ViewState) payToFuelGate.getState()).getParams();
        if (params != null) {
            ConfigHolderSetter settings = payToFuelGate.settings;
            // The holder is cast to ConfigHolder, so a holder of any other type throws
            // ClassCastException here.
            ConfigHolder holder = (ConfigHolder) settings.holder;
            holder.params = params;
            // The params are written before the launch so the holder already carries them when
            // source starts.
            FlowHelper.launch(payToFuelGate.source);
        }
        return Unit.INSTANCE;
    }
}

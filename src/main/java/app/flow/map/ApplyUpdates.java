/*
 * Suspend lambda that, for each Capabilities value it is handed, replaces ControlViewModel's state
 * with a default ventilation state. That state is built by
 * SubscriptionLicensesKt.createDefaultVentilationState from the capabilities and the view model's
 * repository. create makes a new instance bound to the given continuation and stores the argument
 * in L$0. invoke runs that instance once, and invokeSuspend reads L$0 back and calls setState.
 */
package app.flow.map;

import kotlin.coroutines.Continuation;

import app.ui9.SubscriptionLicensesKt;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

import kotlin.Unit;

public final class ApplyUpdates extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Capabilities argument between create and invokeSuspend; it stays null on an
     * instance built by a constructor directly.
     */
    public Object L$0;
    public final ControlViewModel this$0;

    /** StateCollector builds it from Kotlin without the completion, as the collector it hands on. */
    public ApplyUpdates(ControlViewModel controlViewModel) {
        this(controlViewModel, null);
    }

    public ApplyUpdates(ControlViewModel controlViewModel, Continuation continuation) {
        // The 2 is the lambda's arity, matching the value and continuation that invoke receives.
        super(2, continuation);
        this.this$0 = controlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyUpdates applyUpdates = new ApplyUpdates(this.this$0, continuation);
        applyUpdates.L$0 = obj;
        return applyUpdates;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyUpdates applyUpdates = (ApplyUpdates) create((Capabilities) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend finishes without suspending, so invoke drops its result and returns Unit
        // itself.
        applyUpdates.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The cast throws ClassCastException if L$0 holds anything other than Capabilities.
        Capabilities capabilities = (Capabilities) this.L$0;
        ControlViewModel controlViewModel = this.this$0;
        controlViewModel.setState(SubscriptionLicensesKt.createDefaultVentilationState(capabilities, controlViewModel.repository));
        return Unit.INSTANCE;
    }
}

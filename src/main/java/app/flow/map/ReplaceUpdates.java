/*
 * Suspend lambda with the same effect as ApplyUpdates: for each Capabilities value it receives, it
 * replaces ControlViewModel's state with SubscriptionLicensesKt.createDefaultVentilationState
 * built from those capabilities and the view model's repository. create binds a new instance to
 * the continuation and stores the argument in L$0. invoke runs that instance at once and returns
 * Unit.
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

public final class ReplaceUpdates extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Capabilities argument from create until invokeSuspend reads it; null on instances
     * made directly by a constructor.
     */
    public Object L$0;
    public final ControlViewModel this$0;

    /** StateCollector builds it from Kotlin without the completion, as the collector it hands on. */
    public ReplaceUpdates(ControlViewModel controlViewModel) {
        this(controlViewModel, null);
    }

    public ReplaceUpdates(ControlViewModel controlViewModel, Continuation continuation) {
        // Arity 2 matches the value plus continuation that invoke receives.
        super(2, continuation);
        this.this$0 = controlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceUpdates replaceUpdates = new ReplaceUpdates(this.this$0, continuation);
        replaceUpdates.L$0 = obj;
        return replaceUpdates;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceUpdates replaceUpdates = (ReplaceUpdates) create((Capabilities) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend completes without suspending, so its result can be dropped and Unit
        // returned.
        replaceUpdates.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // Throws ClassCastException if L$0 holds anything other than Capabilities.
        Capabilities capabilities = (Capabilities) this.L$0;
        ControlViewModel controlViewModel = this.this$0;
        controlViewModel.setState(SubscriptionLicensesKt.createDefaultVentilationState(capabilities, controlViewModel.repository));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that, for each Capabilities value it receives, starts two coroutines in the
 * captured scope, a DataLoadCollector and a PlanCollector, both bound to the ControlViewModel. The
 * Capabilities value is never read: create discards it and carries only the scope and the view
 * model to the new instance. invoke runs that instance at once and returns Unit.
 */
package app.flow.map;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class LaunchHandlers extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope that both launches run in, so cancelling the scope cancels both collectors.
     */
    public final CoroutineScope $this_collectCapabilities;
    public final ControlViewModel this$0;

    /** StateCollector builds it from Kotlin without the completion, as the collector it hands on. */
    public LaunchHandlers(CoroutineScope coroutineScope, ControlViewModel controlViewModel) {
        this(coroutineScope, controlViewModel, null);
    }

    public LaunchHandlers(CoroutineScope coroutineScope, ControlViewModel controlViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_collectCapabilities = coroutineScope;
        this.this$0 = controlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchHandlers(this.$this_collectCapabilities, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchHandlers launchHandlers = (LaunchHandlers) create((Capabilities) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend returns Unit without suspending, so discarding its result loses nothing.
        launchHandlers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.$this_collectCapabilities;
        ControlViewModel controlViewModel = this.this$0;
        // With DEFAULT start, launch returns at once, so both collectors run concurrently and
        // invokeSuspend does not wait for either.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DataLoadCollector(controlViewModel, null));
        // Each Capabilities value starts another pair of collectors; pairs started earlier are not
        // cancelled here.
        BuildersKt.launch(this.$this_collectCapabilities, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanCollector(this.this$0, null));
        return Unit.INSTANCE;
    }
}

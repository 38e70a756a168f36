/*
 * Coroutine body that starts collecting a fragment's visibility and lifecycle flows in the scope
 * it is launched in. create stores that scope. invokeSuspend combines the two flows through a
 * ConfigChangeCoroutine bound to the fragment, launches the collection and returns at once without
 * suspending.
 */
package app.ui5;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class DispatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope handed to create, which invokeSuspend needs in order to know where to launch the
     * collection.
     */
    public Object scope;
    public final GridDialogFragment fragment;

    public DispatchTask(GridDialogFragment gridDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = gridDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DispatchTask dispatchTask = (DispatchTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dispatchTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DispatchTask dispatchTask = new DispatchTask(this.fragment, continuation);
        // The scope is stored on the new copy rather than on this instance, so each run stays tied
        // to the scope it was created for.
        dispatchTask.scope = obj;
        return dispatchTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GridDialogFragment gridDialogFragment = this.fragment;
        // combine emits only after both flows have emitted once, then again on each change of
        // either. launchIn returns a Job right away, and collection stops when the scope is
        // cancelled.
        FlowKt.launchIn(FlowKt.combine(gridDialogFragment.getVisible(), gridDialogFragment.getLifecycleState(), new ConfigChangeCoroutine(gridDialogFragment, 0)), coroutineScope);
        return Unit.INSTANCE;
    }
}

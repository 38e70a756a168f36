/*
 * Suspending lambda that receives a CoroutineScope and starts the VehicleViewModel's collectors
 * only when FlowHelper.resolve returns null for the OverviewPresenter. In that case it launches
 * three sibling coroutines into the scope: CollectStreamLambda, CollectLoadingLambda and DragMath.
 * Otherwise it launches nothing. Either way it returns Unit at once without suspending.
 */
package app.vehicle.ui3;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.coroutine5.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.mapping2.OverviewPresenter;

import kotlin.coroutines.Continuation;

public final class SessionLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, and invokeSuspend reads it back from here.
     */
    public Object L$0;
    public final OverviewPresenter $sessionStore;
    public final VehicleViewModel this$0;

    public SessionLauncher(OverviewPresenter overviewPresenter, VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.$sessionStore = overviewPresenter;
        this.this$0 = vehicleViewModel;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        SessionLauncher sessionLauncher = new SessionLauncher(this.$sessionStore, this.this$0, continuation);
        sessionLauncher.L$0 = obj;
        return sessionLauncher;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so repeated calls never share L$0.
        return ((SessionLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        if (FlowHelper.resolve(this.$sessionStore) == null) {
            // The three launches are not awaited here and run alongside each other in the given
            // scope.
            CoroutineLauncher.launch(coroutineScope, null, null, new CollectStreamLambda(this.this$0, null), 3);
            CoroutineLauncher.launch(coroutineScope, null, null, new CollectLoadingLambda(this.this$0, null), 3);
            CoroutineLauncher.launch(coroutineScope, null, null, new DragMath(this.this$0, null), 3);
        }
        return Unit.INSTANCE;
    }
}

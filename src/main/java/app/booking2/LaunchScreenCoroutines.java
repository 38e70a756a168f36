/*
 * Starts four child coroutines for a BookingViewModel from one suspend block that itself finishes
 * at once. create builds a fresh instance for each run and stores the scope it receives in L$0.
 * invoke calls create and then runs invokeSuspend on the new instance, so every run works on its
 * own scope. invokeSuspend has no suspension point: it checks the resumed result, launches the
 * four jobs and returns Unit in one pass.
 */
package app.booking2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class LaunchScreenCoroutines extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the scope given to create; invokeSuspend casts it back to CoroutineScope, so it must
     * be set before invokeSuspend runs.
     */
    public Object L$0;
    public final BookingViewModel this$0;

    public LaunchScreenCoroutines(BookingViewModel bookingViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bookingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchScreenCoroutines launchScreenCoroutines = new LaunchScreenCoroutines(this.this$0, continuation);
        launchScreenCoroutines.L$0 = value;
        return launchScreenCoroutines;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchScreenCoroutines) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        // Each launch returns without waiting and adds nothing to the scope's context. The jobs
        // therefore run side by side as children of that scope, and their order here only sets the
        // order in which they start.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceCollectContinuation(this.this$0, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceListCollectContinuation(this.this$0, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceErrorCollectContinuation(this.this$0, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionStateContinuation(this.this$0, null));
        return kotlin.Unit.INSTANCE;
    }
}

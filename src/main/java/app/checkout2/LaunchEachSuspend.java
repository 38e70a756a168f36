/*
 * A suspend lambda that, given a CoroutineScope, starts one child coroutine per function in its
 * array, each wrapped in an ActionInvoker. create binds the scope as L$0 on a fresh copy, and
 * invoke runs that copy's body once. The body returns right after launching, without waiting for
 * any child.
 */
package app.checkout2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchEachSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Function1[] $actions;

    public LaunchEachSuspend(Function1[] function1Arr, Continuation continuation) {
        super(2, continuation);
        this.$actions = function1Arr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchEachSuspend launchEachSuspend = new LaunchEachSuspend(this.$actions, continuation);
        launchEachSuspend.L$0 = obj;
        return launchEachSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the return value of invokeSuspend and gives Unit, which holds because the
        // body never suspends.
        LaunchEachSuspend launchEachSuspend = (LaunchEachSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchEachSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Children launch in array order but run concurrently, and because they belong to the
        // given scope, cancelling it cancels them all. An empty array launches nothing.
        for (Function1 function1 : this.$actions) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionInvoker(function1, null));
        }
        return Unit.INSTANCE;
    }
}

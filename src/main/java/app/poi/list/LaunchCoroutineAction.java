/*
 * Each time it is invoked, launches a DelayedCallbackInvoker coroutine in the captured scope,
 * passing along the dismiss handler, result callback and index. It returns Unit at once and does
 * not wait for the coroutine. The scope, handler, callback and index are fixed at construction and
 * shared by every launch.
 */
package app.poi.list;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import app.battery.DismissHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final DismissHandler viewModel;
    public final Function1 onResult;
    public final int index;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope coroutineScope, DismissHandler dismissHandler, Function1 function1, int i) {
        this.scope = coroutineScope;
        this.viewModel = dismissHandler;
        this.onResult = function1;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onResult;
        int i = this.index;
        DismissHandler dismissHandler = this.viewModel;
        // Each call builds a new invoker, so repeated calls start independent coroutines that can
        // run at the same time.
        DelayedCallbackInvoker delayedCallbackInvoker = new DelayedCallbackInvoker(dismissHandler, function1, i, null);
        // The launch uses the scope's own context and the default start mode.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, delayedCallbackInvoker);
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a launched effect that checks the GradientSpec's hide flag once. If the flag is set, it
 * starts a LoadCoroutine with the stored SheetState in the captured scope and then calls the
 * callback. The effect itself never suspends, so the callback does not wait for LoadCoroutine to
 * finish. When the flag is false, nothing happens.
 */
package app.ui4;

import app.account.GradientSpec;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class FirstFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CoroutineScope $$this$LaunchedEffect;
    public final /* synthetic */ SheetState $viewModel;
    public final /* synthetic */ Function0 $callback;
    public final /* synthetic */ GradientSpec $state;

    public FirstFlagEffect(GradientSpec gradientSpec, CoroutineScope scope, Function0 function0, SheetState viewModel, Continuation continuation) {
        super(2, continuation);
        this.$state = gradientSpec;
        this.$$this$LaunchedEffect = scope;
        this.$callback = function0;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the receiver passed in. Each new instance reuses the scope captured at
        // construction, so the launch below goes into that scope.
        return new FirstFlagEffect(this.$state, (CoroutineScope) this.$$this$LaunchedEffect, this.$callback, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstFlagEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result; a fresh run receives Unit and continues.
        ResultKt.throwOnFailure(obj);
        if (this.$state.getHideBottomSheet()) {
            SheetState viewModel = this.$viewModel;
            LoadCoroutine loadCoroutine = new LoadCoroutine(viewModel, null);
            // CoroutineStart.DEFAULT schedules the child instead of awaiting it, so the callback
            // on the next line may run before LoadCoroutine does any work.
            BuildersKt.launch(this.$$this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCoroutine);
            this.$callback.invoke();
        }
        return Unit.INSTANCE;
    }
}

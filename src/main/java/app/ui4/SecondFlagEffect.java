/*
 * Runs as a launched effect that reads the GradientSpec's show flag once. If the flag is true, it
 * launches a SyncCoroutine over the stored SheetState in the captured scope and then immediately
 * calls the callback. Nothing suspends here, so the callback is not ordered after the
 * SyncCoroutine's work. A false flag leaves both untouched.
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

public final class SecondFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CoroutineScope $$this$LaunchedEffect;
    public final /* synthetic */ SheetState $viewModel;
    public final /* synthetic */ Function0 $callback;
    public final /* synthetic */ GradientSpec $state;

    public SecondFlagEffect(GradientSpec gradientSpec, CoroutineScope scope, Function0 function0, SheetState viewModel, Continuation continuation) {
        super(2, continuation);
        this.$state = gradientSpec;
        this.$$this$LaunchedEffect = scope;
        this.$callback = function0;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The object argument is discarded. The copy keeps the scope, callback, SheetState and
        // GradientSpec from this instance and takes only the new continuation.
        return new SecondFlagEffect(this.$state, (CoroutineScope) this.$$this$LaunchedEffect, this.$callback, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondFlagEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failure result. On a normal start the argument is Unit and execution
        // continues.
        ResultKt.throwOnFailure(obj);
        if (this.$state.getShowBottomSheet()) {
            SheetState viewModel = this.$viewModel;
            SyncCoroutine loadCoroutine = new SyncCoroutine(viewModel, null);
            // The launch returns a Job that is not kept, so this effect neither waits for nor
            // cancels the SyncCoroutine. Its lifetime is tied to the captured scope.
            BuildersKt.launch(this.$$this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCoroutine);
            this.$callback.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that, when run, launches a CollectStateCoroutine in the viewModelScope of the
 * captured ErrorHolder and returns at once without waiting for it. The collection therefore lives
 * as long as that ViewModel's scope, not the scope in which this lambda ran, and it ends when that
 * ViewModel is cleared.
 */
package app.ui.actions2;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.CollectStateCoroutine;
import app.dialog.ErrorHolder;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ViewModelLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ErrorHolder viewModel;

    public ViewModelLaunchBlock(ErrorHolder errorHolder, Continuation continuation) {
        super(2, continuation);
        this.viewModel = errorHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelLaunchBlock(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh copy bound to the given continuation, so each invocation runs its
        // own state machine while sharing the same ErrorHolder.
        ViewModelLaunchBlock viewModelLaunchBlock = (ViewModelLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(obj);
        ErrorHolder viewModel = this.viewModel;
        // Throws NullPointerException here if the captured ErrorHolder is null, before any
        // coroutine is launched.
        viewModel.getClass();
        // launch only schedules the collector with the default start mode and returns its Job,
        // which is not kept, so this body never suspends.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}

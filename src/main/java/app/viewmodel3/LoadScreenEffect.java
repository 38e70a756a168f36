/*
 * Suspend block that marks the player store as ready. Each invocation builds a fresh instance
 * bound to the same view model and runs it immediately.
 */
package app.viewmodel3;

import app.collect.ValueCollector;

import app.media.playback.PlaybackState;

import app.result.Outcome;

import intrinsics.CoroutineState;

import core.UnitValue;

import continuation.SuspendBlock;

import kotlin.coroutines.Continuation;

import functions.TwoArgFunction;

public final class LoadScreenEffect extends SuspendBlock implements TwoArgFunction {
    public final ScreenViewModel viewModel;

    public LoadScreenEffect(ScreenViewModel screenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = screenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadScreenEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is only cast; the new instance starts with UnitValue as its incoming
        // result.
        return ((LoadScreenEffect) create((ValueCollector) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so the store is never set Ready after an
        // error.
        Outcome.throwOnFailure(obj);
        this.viewModel.store.update(PlaybackState.Ready);
        return UnitValue.INSTANCE;
    }
}

/*
 * One-shot coroutine body for FeedbackViewModel. It reads the current shake-enabled value, writes
 * it into the state's isOpenedFromShake flag and then runs the view model's breakdownFlow action.
 * Its body always returns Unit, and each invoke builds a fresh instance through create that runs
 * once.
 */
package app.bravelin;

import kotlinx.coroutines.CoroutineScope;

import app.action3.FlowHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.functions.Function2;

import app.result.Outcome;

public final class ShakeSettingsCollector extends SuspendLambda implements Function2 {
    public final FeedbackViewModel viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShakeSettingsCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy, not this instance, and returns Unit whatever the body yields.
        ShakeSettingsCollector collector = (ShakeSettingsCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        FeedbackViewModel feedbackViewModel = this.viewModel;
        // The executed getter's result must be a Boolean; it becomes the new isOpenedFromShake.
        boolean booleanValue = ((Boolean) FlowHelper.execute(feedbackViewModel.shakeEnabledFlow)).booleanValue();
        FeedbackState feedbackState = (FeedbackState) feedbackViewModel.getState();
        // Mask 14 keeps every field except isOpenedFromShake.
        feedbackViewModel.setState(FeedbackState.copy(feedbackState, booleanValue, false, false, false, 14));
        // Runs only after the new state has been set.
        FlowHelper.execute(feedbackViewModel.breakdownFlow);
        return Unit.INSTANCE;
    }

    public ShakeSettingsCollector(FeedbackViewModel feedbackViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedbackViewModel;
    }
}

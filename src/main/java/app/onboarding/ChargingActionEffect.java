/*
 * A coroutine block that, each time it runs, reads the onboarding UI state and calls one of two
 * callbacks held in Compose State. If onboarding is finished, it calls the enable callback. If
 * onboarding is being cancelled, it calls the disable callback. Otherwise it does nothing.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.result.Outcome;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ChargingActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingUiState $state;
    public final State $onEnable;
    public final State $onDisable;

    /**
     * Keeps the UI state and the two callback holders; create reuses them for every new run.
     */
    public ChargingActionEffect(OnboardingUiState onboardingUiState, MutableState state, MutableState state2, Continuation continuation) {
        super(2, continuation);
        this.$state = onboardingUiState;
        this.$onEnable = state;
        this.$onDisable = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fields are typed as State, but the constructor takes MutableState, so they are cast
        // back.
        MutableState onEnable = (MutableState) this.$onEnable;
        MutableState onDisable = (MutableState) this.$onDisable;
        return new ChargingActionEffect(this.$state, onEnable, onDisable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit as
        // the resumed value.
        return ((ChargingActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        // Finished is checked first, so if both flags are true only onEnable runs. getValue is
        // read here, not at construction, so the latest callback stored in each State is the one
        // called.
        if (this.$state.isFinished()) {
            ((Function0) this.$onEnable.getValue()).invoke();
        } else if (this.$state.isCancelingOnboarding()) {
            ((Function0) this.$onDisable.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}

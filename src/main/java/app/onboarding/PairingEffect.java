/*
 * A coroutine block that moves the NavController to the screen matching the current onboarding
 * state. OnboardingScreens.titleKeyFor turns the state into a route key. If that route is already
 * on the back stack, navigation pops back to it. If it is not, navigation pushes it.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

import app.ui10.OnboardingScreens;

public final class PairingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController $pairing;
    public final OnboardingUiState $state;

    public PairingEffect(NavController navigation, OnboardingUiState onboardingUiState, Continuation continuation) {
        super(2, continuation);
        this.$pairing = navigation;
        this.$state = onboardingUiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance that shares the same controller and state.
        return new PairingEffect(this.$pairing, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairingEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Outcome.throwOnFailure($result);
        // popBackStack with inclusive false stops at the matching entry and keeps it, returning
        // false when no such entry exists. For example, returning to an earlier step reuses its
        // entry instead of stacking a duplicate.
        if (!this.$pairing.popBackStack(OnboardingScreens.titleKeyFor(this.$state), false)) {
            // Reached only when the route was not found, so the screen is pushed as a new
            // destination.
            this.$pairing.navigate(OnboardingScreens.titleKeyFor(this.$state), null, null);
        }
        return Unit.INSTANCE;
    }
}

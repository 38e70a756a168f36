/*
 * Recomposes one of two onboarding contents for a pairing state and an action callback. Index 0
 * draws the Privorio onboarding content, and any other value calls RenderUiState.
 */
package app.scanner.compose;

import kotlin.Unit;

import app.zenredor.effects.PrivorioPairingUiState;

import app.functions.Function1;
import app.functions.Function2;

import app.ui9.OnboardingComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenSlotLambda implements Function2 {
    public final int index;
    public final int changedFlags;
    public final Function1 onAction;
    public final PrivorioPairingUiState state;

    public ScreenSlotLambda(PrivorioPairingUiState state, Function1 onAction, int changedFlags, int index) {
        this.index = index;
        this.state = state;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrivorioPairingUiState state = this.state;
        Function1 onAction = this.onAction;
        // Sets bit 1 on the captured flags and normalises them with updateChangedFlags; the result
        // is the callee's change flags on every call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                OnboardingComposables.PrivorioOnboardingContent(state, onAction, c, updatedFlags);
                break;
            default:
                OnboardingComposables.RenderUiState(state, onAction, c, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

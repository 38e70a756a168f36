/*
 * Renders one screen with the stored onboarding state, event callback and flags. A caseIndex of 0
 * gives OnboardingKt.OnboardingCodeContent, and any other value gives
 * ZendaVoScreens2.ZendaVoScreen.
 */
package app.preview2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.ui9.ZendaVoScreens2;
import app.ui9.OnboardingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingUiState;

import androidx.compose.runtime.Composer;

// Renders a screen for the given state with an event callback.
public final class StatefulContent implements Function2 {
    public final OnboardingUiState state;
    /**
     * This event callback is handed unchanged to whichever screen is rendered.
     */
    public final Function1 content;
    public final int flags;
    public final int caseIndex;

    public StatefulContent(OnboardingUiState state, Function1 content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch(this.caseIndex) {
            case 0: {
                Composer composer0 = (Composer)composer;

                ((Integer) i).intValue();
                // Unboxing i only checks that it is a non-null Integer. The flags sent on are the
                // stored ones with the lowest bit set, so 2 becomes 3 before updateChangedFlags.
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingKt.OnboardingCodeContent(state, content, composer0, composeFlags);

                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer)composer;

                ((Integer) i).intValue();
                // The flags are computed the same way as in case 0, so both screens get identical
                // flags for a given instance.
                int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ZendaVoScreens2.ZendaVoScreen(state, content, composer1, composeFlags);

                return Unit.INSTANCE;
            }
        }
    }
}

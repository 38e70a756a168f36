package app.ui.content;

import kotlin.Unit;

import app.chargesettings.ChargeSettingsUiState;

import app.compose3.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.screens2.SpinnerScreenKt;

/**
 * One class serves two composable bodies, picked by kind: 0 installs a back-press handler and any
 * other value shows a spinner, both only while state.loading is true.
 */
public final class OnboardingContent implements Function2 {
    public final int kind;
    public final ChargeSettingsUiState state;

    public OnboardingContent(ChargeSettingsUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    // The low two bits of the changed mask equal 2 only when nothing changed;
                    // then, if the composer is skipping, the whole group is skipped instead of
                    // recomposed.
                    if ((((Number) arg2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                        if (this.state.loading) {
                            // The trailing 48 is the changed-flags mask passed through to
                            // BackPressHandler.
                            ComposeUtils.BackPressHandler(ComposeUtils.rememberBackCallback($composer), CarStatus.content, $composer, 48);
                        }
                    } else {
                        ((Composer) $composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                        if (this.state.loading) {
                            SpinnerScreenKt.showSpinnerBranch(false, $composer, 0, 1);
                        }
                    } else {
                        ((Composer) $composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Restarts OnboardingScreensKt.BiometricsSetupContent with the PromptState and seven Function0
 * callbacks it first received. invoke forwards them in constructor order with the composer. It
 * passes changed with bit 0 set through updateChangedFlags, and changed1 unchanged as the last
 * argument.
 */
package app.spin.ui;

import app.screens2.OnboardingScreensKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SecondaryScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int changed;
    /**
     * Second flags word; never altered, unlike changed.
     */
    public final int changed1;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final app.biometric.PromptState state;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final kotlin.jvm.functions.Function0 onTertiary;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;

    /**
     * The positional order here is the order invoke forwards, so onPrimary, onSecondary and
     * onTertiary land in BiometricsSetupContent's second to fourth parameters.
     */
    public SecondaryScreenLambda(app.biometric.PromptState promptState, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onTertiary, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRetry, int changed, int changed1, int variant) {
        this.variant = variant;
        this.state = promptState;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The variant only chooses between two branches that make the same call, so any value
        // behaves identically.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // For changed 0 the forwarded word starts as 1, and for changed 8 it starts as 9;
                // updateChangedFlags then adjusts it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreensKt.BiometricsSetupContent(this.state, this.onPrimary, this.onSecondary, this.onTertiary, this.onBack, this.onCancel, this.onDismiss, this.onRetry, composer, flags, this.changed1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreensKt.BiometricsSetupContent(this.state, this.onPrimary, this.onSecondary, this.onTertiary, this.onBack, this.onCancel, this.onDismiss, this.onRetry, composer, flags, this.changed1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

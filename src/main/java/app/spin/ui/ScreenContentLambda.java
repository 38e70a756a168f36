/*
 * Restarts WindowScreens.PinContent with the exact state, modifier and seven callbacks it was
 * first called with. The constructor captures them along with two flag words. invoke forwards them
 * with the composer, passing changed with bit 0 set through updateChangedFlags and passing
 * changed1 as given.
 */
package app.spin.ui;

import app.screens2.WindowScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int changed;
    /**
     * Second flags word, forwarded untouched as PinContent's last argument.
     */
    public final int changed1;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final app.biometric.SpinUiState state;
    /**
     * Despite its name, this field holds the Modifier from the constructor and is passed as
     * PinContent's second argument.
     */
    public final Modifier onAction;
    public final kotlin.jvm.functions.Function0 onCancel;

    /**
     * The argument order here, with onSubmit before onCancel, matches the order invoke uses for
     * PinContent, so values keep the same positions both times.
     */
    public ScreenContentLambda(app.biometric.SpinUiState spinUiState, Modifier modifier, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onRetry, int changed, int changed1, int variant) {
        this.variant = variant;
        this.state = spinUiState;
        this.onAction = modifier;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both branches make the identical call, so every variant value gives the same result.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WindowScreens.PinContent(this.state, this.onAction, this.onBack, this.onChange, this.onSubmit, this.onCancel, this.onDismiss, this.onRetry, composer, flags, this.changed1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WindowScreens.PinContent(this.state, this.onAction, this.onBack, this.onChange, this.onSubmit, this.onCancel, this.onDismiss, this.onRetry, composer, flags, this.changed1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

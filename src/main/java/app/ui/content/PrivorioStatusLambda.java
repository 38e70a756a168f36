package app.ui.content;

import app.alerts.AlertUtil;

import kotlin.Unit;

import app.compose3.AppLocalization;

import app.pelvilio.ClickAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.ui9.ButtonRenderer;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.R;

/**
 * The order of the constructor arguments selects the variant: (Modifier, boolean, …) gives kind 1
 * and (boolean, Modifier, …) gives kind 0.
 */
public final class PrivorioStatusLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean isError;
    public final Function1 callback;

    public PrivorioStatusLambda(Modifier modifier, boolean isError, Function1 callback) {
        this.kind = 1;
        this.modifier = modifier;
        this.isError = isError;
        this.callback = callback;
    }

    public PrivorioStatusLambda(boolean isError, Modifier modifier, Function1 callback) {
        this.kind = 0;
        this.isError = isError;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                        // Kind 0 renders nothing when isError is true.
                        if (!isError) {
                            String stringResource = AppLocalization.stringResource($composer, 2131888327);
                            final Composer $composer2 = (Composer) $composer;
                            $composer2.startReplaceableGroup(1692923431);
                            boolean isLocked = $composer2.changed(callback);
                            Object originalKey = $composer2.rememberedValue();
                            // The click action is rebuilt when the callback changes; otherwise a
                            // stale callback would keep firing.
                            if (isLocked || originalKey == Composer.Companion.getEmpty()) {
                                originalKey = new ClickAction(9, callback);
                                $composer2.updateRememberedValue(originalKey);
                            }
                            Function0 yMax2 = (Function0) originalKey;
                            $composer2.endReplaceableGroup();
                            ButtonRenderer.renderError(0, 0, modifier, stringResource, yMax2, $composer2);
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
                        final Composer $composer2 = (Composer) $composer;
                        $composer2.startReplaceableGroup(-1114854590);
                        String stringResource;
                        if (isError) {
                            $composer2.startReplaceGroup(-168069485); stringResource = StringResources_androidKt.stringResource(R.string.privorio_status, $composer2, 0); $composer2.endReplaceGroup();
                        } else if (isError) {
                            throw AlertUtil.configureAndCreate(-168072519, $composer2, false);
                        } else {
                            $composer2.startReplaceGroup(-168066445); stringResource = StringResources_androidKt.stringResource(R.string.privorio_status_error, $composer2, 0); $composer2.endReplaceGroup();
                        }
                        $composer2.endReplaceableGroup();
                        $composer2.startReplaceableGroup(1692911320);
                        // Both inputs are checked so that the remembered ToggleCallbackAction
                        // always captures the current isError and callback.
                        boolean isErrorChanged = $composer2.changed(isError);
                        boolean callbackChanged = $composer2.changed(callback);
                        Object originalKey = $composer2.rememberedValue();
                        if (isErrorChanged || callbackChanged || originalKey == Composer.Companion.getEmpty()) {
                            originalKey = new ToggleCallbackAction(callback, isError);
                            $composer2.updateRememberedValue(originalKey);
                        }
                        Function0 yMax = (Function0) originalKey;
                        $composer2.endReplaceableGroup();
                        // The tag string identifies this button in the UI; 24576 and 4 are masks
                        // passed through to renderTagged.
                        ButtonRenderer.renderTagged(24576, 4, modifier, stringResource, "privorio_onboarding_success_continue_onboarding_Cta", yMax, $composer2, false);
                    } else {
                        ((Composer) $composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

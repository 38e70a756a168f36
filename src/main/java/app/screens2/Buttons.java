package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The design system's buttons (Buttons.kt) for code that holds the composer itself; defaults marks the arguments left at their defaults. */
public final class Buttons {
    private Buttons() {
    }

    /** The caller passes no loading flag: it stays at its default (not loading). */
    public static void PrimaryButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Integer icon, Composer composer, int changed, int defaults) {
        ButtonsKt.PrimaryButton(text, onClick, modifier, enabled, icon, false, composer, changed, defaults | 32);
    }
}

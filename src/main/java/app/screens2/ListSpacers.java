package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The list's VerticalSpacer (VerticalSpacer.kt) for code that holds the composer itself; defaults marks the modifier left at its default. */
public final class ListSpacers {
    private ListSpacers() {
    }

    public static void VerticalSpacer(int changed, int defaults, Modifier modifier, Composer composer) {
        VerticalSpacerKt.VerticalSpacer(modifier, composer, changed, defaults);
    }
}

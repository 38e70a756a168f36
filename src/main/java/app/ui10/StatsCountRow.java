package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The stats section's count row (showCountRow in StatsSection.kt) for code that holds the composer
 * itself, in the compiled call's argument order.
 */
public final class StatsCountRow {
    private StatsCountRow() {
    }

    public static void render(int showCount, int changed, Modifier modifier, Composer composer) {
        StatsSection.showCountRow(showCount, modifier, composer, changed);
    }
}

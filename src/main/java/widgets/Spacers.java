package widgets;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An empty box of the size its modifier gives, for hand-written composer code, which may not call
 * the Spacer composable itself.
 */
public final class Spacers {

    private Spacers() {
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void space(Modifier modifier, Composer composer) {
        spacer(modifier, composer);
    }

    public static void Spacer(Modifier modifier, Composer composer) {
        spacer(modifier, composer);
    }
}

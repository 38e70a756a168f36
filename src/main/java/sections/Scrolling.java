package sections;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Vertical scrolling for hand-written composer code, which may not call rememberScrollState
 * itself: the remembered scroll state, and the scroll modifier with the arguments the default
 * mask leaves given.
 */
public final class Scrolling {

    private Scrolling() {
    }

    // A scroll state remembered in the composition, starting at the top (bit 0 of the default
    // mask leaves the initial position at 0).
    public static ScrollState rememberScrollState(Composer composer, int defaults) {
        return ScrollKt.rememberScrollState(0, composer, 0, defaults);
    }

    public static ScrollState rememberScroll(Composer composer, int defaults) {
        return rememberScrollState(composer, defaults);
    }

    // Bits 1, 2 and 3 of the default mask leave enabled (true), the fling behaviour (the
    // default one) and reverse scrolling (false) at their defaults.
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }

    public static Modifier scrollVertically(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return verticalScroll(modifier, state, enabled, defaults);
    }
}

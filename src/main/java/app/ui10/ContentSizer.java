package app.ui10;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Vertical scrolling for the hand-written composer code: the remembered scroll state and the
 * scroll modifier, with the Composer and the default masks passed on as the Compose compiler does.
 */
public final class ContentSizer {
    private ContentSizer() {
    }

    /** rememberScrollState(); bit 0 of [defaults] set means the initial position 0. */
    public static ScrollState rememberScrollState(Composer composer, int defaults) {
        return ScrollKt.rememberScrollState(0, composer, 0, defaults);
    }

    public static ScrollState rememberScroll(Composer composer, int defaults) {
        return rememberScrollState(composer, defaults);
    }

    /** Modifier.verticalScroll(state); bit 1 of [defaults] set means enabled (the default). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }

    public static Modifier scrollModifier(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return verticalScroll(modifier, state, enabled, defaults);
    }

    public static Modifier applyScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return verticalScroll(modifier, state, enabled, defaults);
    }

    public static Modifier scrollable(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return verticalScroll(modifier, state, enabled, defaults);
    }
}

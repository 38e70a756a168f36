package client;

import androidx.compose.runtime.Composer;

/**
 * Calls the localize composable with an explicit Composer, for code that drives the composer
 * itself (Kotlin may not call a composable from there).
 */
public final class ComposerStrings {
    private ComposerStrings() {
    }

    public static String localize(String id, Composer composer) {
        return LocalizedStringsKt.localize(id, composer, 0);
    }
}

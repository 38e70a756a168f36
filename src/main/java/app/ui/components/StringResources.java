package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composer-taking access to a string resource for the hand-written composable code: the
 * composable stringResource called with the caller's Composer.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The same lookup under the short name that the hand-written lambdas call. */
    public static String get(Composer composer, int id) {
        return stringResource(composer, id);
    }
}

package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * String resources read in the composition, for hand-written composer code, which may not call
 * stringResource itself: the Composer is passed explicitly.
 */
public final class Strings {

    private Strings() {
    }

    public static String resource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(Composer composer, int id) {
        return resource(composer, id);
    }

    public static String string(Composer composer, int id) {
        return resource(composer, id);
    }

    public static String resolve(Composer composer, int id) {
        return resource(composer, id);
    }

    // The resource formatted with args.
    public static String resourceWithArgs(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formattedString(int id, Object[] args, Composer composer) {
        return resourceWithArgs(id, args, composer);
    }
}

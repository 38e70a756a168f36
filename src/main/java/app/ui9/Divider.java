package app.ui9;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The blank space that the hand-written composer code puts between items (a Spacer sized by its
 * modifier), under the names that code calls, with the Composer passed on.
 */
public final class Divider {
    private Divider() {
    }

    public static void Spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void render(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void draw(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void divider(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void horizontal(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void Line(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void Space(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }

    public static void ColumnContainer(Modifier modifier, Composer composer) {
        Spacer(modifier, composer);
    }
}

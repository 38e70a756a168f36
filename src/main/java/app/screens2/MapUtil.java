package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Loads a drawable resource as a Compose painter inside the caller's composition (the rating
 * icons pick one of two drawables by the selected rating).
 */
public final class MapUtil {
    private MapUtil() {
    }

    /** The painter of the drawable resId (painterResource, as ComposeCalls.painter reads it). */
    public static Painter loadPainter(Composer composer, int resId) {
        return PainterResources_androidKt.painterResource(resId, composer, 0);
    }
}

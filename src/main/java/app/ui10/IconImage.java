/*
 * Java callers get one set of painter-image entry points under five names. PainterImage alone
 * reaches IconImageKt; Image, image, draw and render each delegate to it with the same arguments
 * in the same order. Because every call goes through that single forwarder, a change in
 * IconImageKt's parameters needs editing in one place only. Nothing is stored between calls.
 */
package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * The painter image (PainterImage in IconImage.kt) under the names that the screens' Java and
 * hand-written composer code call, with the Composer, the changed flags and the default mask passed
 * on as the Compose compiler passes them.
 */
public final class IconImage {
    /**
     * The constructor is private and is not called inside the class, so IconImage is only a holder
     * for static forwarders.
     */
    private IconImage() {
    }

    /**
     * This is the only method that calls IconImageKt. The aliases below route through it, so they
     * stay in step with it.
     */
    public static void PainterImage(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // The argument order must match IconImageKt.PainterImage exactly: the image parameters
        // first, then composer, changed and defaults. Swapping the two int masks would make them
        // be read as each other's flags.
        IconImageKt.PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
                composer, changed, defaults);
    }

    /**
     * This alias and the three below it add no behaviour of their own. Each passes all ten
     * arguments straight to PainterImage.
     */
    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void draw(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void render(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}

/*
 * Base for painter states; each reports the painter to draw, possibly null.
 */
package app.image.compose;

public abstract class PainterState {

    public abstract androidx.compose.ui.graphics.painter.Painter painter();
}

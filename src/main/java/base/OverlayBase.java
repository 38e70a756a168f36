package base;

import android.graphics.Rect;

import java.util.List;

/**
 * Base of the recognized-text overlays: the text found, the box that bounds it on the image, its
 * corner points and the language it was recognized in (empty when unknown).
 */
public abstract class OverlayBase {
    public final String text;
    public final Rect bounds;
    public final List points;
    public final String language;

    public OverlayBase(String text, Rect bounds, List points, String language) {
        this.text = text;
        this.bounds = bounds;
        this.points = points;
        this.language = language;
    }
}

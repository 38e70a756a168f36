/*
 * Overlay with no content of its own; all four values pass straight to OverlayBase.
 */
package app.overlay;

import android.graphics.Rect;

import java.util.List;

import base.OverlayBase;

public final class PlainOverlay extends OverlayBase {
    public PlainOverlay(String str, Rect rect, List list, String str2) {
        super(str, rect, list, str2);
    }
}

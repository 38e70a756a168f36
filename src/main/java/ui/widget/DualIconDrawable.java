/*
 * Draws a base icon recoloured with tintColor and then an untinted overlay icon on top. Both
 * setBounds forms pass the bounds to both icons, and draw uses the base icon's bounds for an
 * offscreen layer. Alpha and colour filters are refused with UnsupportedOperationException.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import app.R;

public final class DualIconDrawable extends Drawable {
    public final Drawable baseIcon;
    public final Drawable overlayIcon;
    /**
     * An ARGB colour int; -1 is 0xFFFFFFFF, opaque white.
     */
    public int tintColor;

    public void setBounds(int left, int top, int right, int bottom) {
        // Both icons get the same bounds, so the overlay lines up with the tinted base.
        baseIcon.setBounds(left, top, right, bottom);
        overlayIcon.setBounds(left, top, right, bottom);
    }


    public void setBounds(Rect bounds) {
        baseIcon.setBounds(bounds);
        overlayIcon.setBounds(bounds);
    }


    public DualIconDrawable(Context ctx) {
        tintColor = -1;
        baseIcon = androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.ic_biometric_base);
        overlayIcon = androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.ic_biometric_overlay);
    }

    public void draw(Canvas canvas) {
        Rect b = baseIcon.getBounds();
        // The layer holds only the base icon, so the SRC_IN fill below colours the icon's pixels;
        // without it drawColor would act on everything already drawn in the clip.
        int saveCount = canvas.saveLayer(b.left, b.top, b.right, b.bottom, null);
        baseIcon.draw(canvas);
        // SRC_IN keeps the base icon's alpha and replaces its colour with tintColor, so
        // transparent pixels stay transparent.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        canvas.restoreToCount(saveCount);
        // Drawn after the layer is restored, so the overlay keeps its own colours.
        overlayIcon.draw(canvas);
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, as the icons can have transparent pixels.
        return -3;
    }

    public boolean getPadding(Rect padding) {
        return baseIcon.getPadding(padding);
    }

    public void setAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    public void setColorFilter(ColorFilter filter)
    {
        throw new UnsupportedOperationException();
    }
}

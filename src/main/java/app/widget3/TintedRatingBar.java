/*
 * A RatingBar whose progress drawables TintHelper rebuilds as tiled bitmaps. onMeasure widens the
 * bar to fit one bitmap per star.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class TintedRatingBar extends RatingBar {

    public final TintHelper helper;

    public TintedRatingBar(Context context, AttributeSet attributeSet) {
        // 2130969625 is the default style attribute
        super(context, attributeSet, 2130969625);
        EmojiViewInstaller.install(this, getContext());
        this.helper = new TintHelper(this);
        this.helper.loadAttributes(attributeSet, 2130969625);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.helper.target;
        if (bitmap != null) {
            // A 24-pixel-wide bitmap and 5 stars ask for 120, which resolveSizeAndState fits to
            // the width spec. The height keeps its measured value, and with no bitmap the
            // platform's size stands.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}

/*
 * Makes a TextView square and centres its content. onMeasure lets TextView measure, grows the
 * shorter side to match the longer, and stores the difference in verticalOffset or
 * horizontalOffset; draw then shifts the canvas by half of each offset.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class SquareTextView extends TextView {
    public int verticalOffset;
    public int horizontalOffset;

    public void draw(Canvas canvas) {
        // Integer division halves the offsets, so an odd difference of 41 shifts by 20 and leaves
        // the content one pixel nearer the start.
        canvas.translate((float) (horizontalOffset / 2), (float) (verticalOffset / 2));
        super.draw(canvas);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int s1 = getMeasuredWidth();
        int s2 = getMeasuredHeight();
        int side;
        // Example: measured 120 wide and 80 high gives side 120 and verticalOffset 40, so draw
        // shifts the text down by 20.
        if (s1 > s2) {
            side = s1;
            verticalOffset = s1 - s2;
            horizontalOffset = 0;
        } else {
            // Equal sides land here with both offsets 0, so nothing is shifted.
            side = s2;
            horizontalOffset = s2 - s1;
            verticalOffset = 0;
        }
        // Replaces TextView's own measurement, so the view takes the larger side in both
        // directions.
        setMeasuredDimension(side, side);
    }

    public SquareTextView(Context context) {
        super(context);
    }
}

/*
 * Supplies the measure policy for a Column built by hand, handing the arrangement and alignment
 * straight to Compose's columnMeasurePolicy; both public methods give the same result.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a hand-built Column. */
public final class ColumnLayout {

    /** Compose's columnMeasurePolicy(arrangement, alignment). */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                              Composer composer) {
        // The trailing 0 is Compose's changed-flags argument, which marks no argument as known
        // unchanged.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /**
     * Same result as measurePolicy, under Compose's own name.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                                    Composer composer) {
        return measurePolicy(arrangement, alignment, composer);
    }

    /**
     * Holds only static calls, so it cannot be instantiated.
     */
    private ColumnLayout() {
    }
}

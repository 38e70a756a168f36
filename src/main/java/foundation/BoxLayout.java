/*
 * Hands a hand-built Box its measure policy from Compose, remembered in the given composer.
 */
package foundation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a hand-built Box. */
public final class BoxLayout {

    /** Compose's rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // Passing 0 as the changed flags leaves Compose to compare both arguments itself before it
        // reuses the remembered policy.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    private BoxLayout() {
    }
}

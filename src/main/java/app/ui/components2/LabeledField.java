/*
 * Restart lambda that calls ChargingScreensKt.StyledLabel again with the text, enabled flag, long
 * duration value and click callback captured at construction. The Composer is the first argument,
 * and the second is read and then dropped.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import app.ui9.ChargingScreensKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LabeledField implements Function2 {
    public final long $duration;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final Function0 $onClick;
    public final String $text;

    public LabeledField(String $text, boolean $enabled, long $duration, Function0 $onClick, int $$changed, int $$default) {
        this.$text = $text;
        this.$enabled = $enabled;
        this.$duration = $duration;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed is adjusted, ORed with 1 and run through updateChangedFlags; the default
        // mask goes through as captured.
        ChargingScreensKt.StyledLabel(this.$text, this.$enabled, this.$duration, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

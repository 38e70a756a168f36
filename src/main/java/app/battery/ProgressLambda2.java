/*
 * Restart callback for BatteryGaugeKt.showBatteryGauge. It keeps the fifteen arguments of one
 * call, among them sizes, a range, label strings, four flags and two callbacks, plus two changed
 * masks and a default mask. When Compose reruns the scope, it replays the call with the composer
 * it receives.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

public final class ProgressLambda2 implements Function2 {
    public final Modifier $modifier;
    public final int $widthDp;
    public final int $heightDp;
    public final int $strokeDp;
    public final int $paddingDp;
    /**
     * The range is stored as given and passed through on every replay.
     */
    public final IntProgression $range;
    public final String $label;
    public final String $unit;
    public final String $tag;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final boolean $isActive;

    public final boolean $isVisible;
    public final Function0 $onStart;
    public final Function0 $onEnd;
    /**
     * Fifteen parameters need more changed bits than one int holds, so this mask covers the first
     * group and $$changed1 covers the rest.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ProgressLambda2(Modifier modifier, int widthDp, int heightDp, int strokeDp, int paddingDp, IntProgression range,
                            String label, String unit, String tag, boolean isEnabled, boolean isSelected,
                            boolean isActive, boolean isVisible, Function0 onStart, Function0 onEnd,
                            int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$widthDp = widthDp;
        this.$heightDp = heightDp;
        this.$strokeDp = strokeDp;
        this.$paddingDp = paddingDp;
        this.$range = range;
        this.$label = label;
        this.$unit = unit;
        this.$tag = tag;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$isActive = isActive;
        this.$isVisible = isVisible;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 on the first mask forces the replay to recompose; the second mask only goes
        // through updateChangedFlags, since bit 0 belongs to the first mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The default mask is passed unchanged, so parameters that were defaulted in the original
        // call stay defaulted.
        BatteryGaugeKt.showBatteryGauge(this.$modifier, this.$widthDp, this.$heightDp, this.$strokeDp, this.$paddingDp,
                this.$range, this.$label, this.$unit, this.$tag, this.$isEnabled, this.$isSelected, this.$isActive,
                this.$isVisible, this.$onStart, this.$onEnd, composer, flags, flags1, this.$$default);
        return Unit.INSTANCE;
    }
}

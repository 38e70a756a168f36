/*
 * One restart lambda class shared by three composables, chosen by $variant. 0 replays
 * StatusComponentsKt.LoyaltyRadialStatusCard, 1 replays TariffContentKt.TariffName, and any other
 * value replays TariffContentKt.TariffMonthlyFee. The four argument slots are typed Object or
 * float and are cast back per branch. Whatever a caller stores in each slot must match the type
 * its variant casts to, or invoke throws ClassCastException.
 */
package app.flow9;

import androidx.compose.ui.Modifier;
import app.ui.theme2.SpinnerColors;
import app.ui10.StatusComponentsKt;
import app.ui9.TariffContentKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ParamRecomposeAction implements Function2 {
    // Selects which composable this shared restart lambda re-invokes.
    public final int $variant;
    public final int $$changed;
    public final int $$default;
    public final Object $feesLabel;
    public final Object $hapticFeedback;
    public final Object $modifier;
    public final float $roundStringResource;

    /**
     * General constructor: the caller picks the variant and fills the slots in the order that
     * variant's composable takes them.
     */
    public ParamRecomposeAction(Object modifier, float roundStringResource, Object feesLabel, Object hapticFeedback, int $changed, int $default, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$roundStringResource = roundStringResource;
        this.$feesLabel = feesLabel;
        this.$hapticFeedback = hapticFeedback;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Slots map in order: modifier as Modifier, the float, feesLabel as SpinnerColors,
                // and hapticFeedback as a boxed Float.
                StatusComponentsKt.LoyaltyRadialStatusCard((Modifier) this.$modifier, (float) this.$roundStringResource, (SpinnerColors) this.$feesLabel, (Float) this.$hapticFeedback, $composer, value, this.$$default);
                return Unit.INSTANCE;
            case 1:
                Composer $composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                int value1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Same slot order as variant 0, but the first and third slots are cast to String
                // and the last to TextStyle.
                TariffContentKt.TariffName((String) this.$modifier, (float) this.$roundStringResource, (String) this.$feesLabel, (TextStyle) this.$hapticFeedback, $composer1, value1, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int value2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The float moves to third place here: two Strings come first, then the float,
                // then the last String.
                TariffContentKt.TariffMonthlyFee((String) this.$modifier, (String) this.$feesLabel, this.$roundStringResource, (String) this.$hapticFeedback, $composer2, value2, this.$$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the TariffMonthlyFee restart. It fixes $variant at 2, which lands in the
     * default branch, and takes its arguments in that composable's own order.
     */
    public ParamRecomposeAction(String modifier, String feesLabel, float roundStringResource, String hapticFeedback, int $changed, int $default) {
        this.$variant = 2;
        this.$modifier = modifier;
        this.$feesLabel = feesLabel;
        this.$roundStringResource = roundStringResource;
        this.$hapticFeedback = hapticFeedback;
        this.$$changed = $changed;
        this.$$default = $default;
    }
}

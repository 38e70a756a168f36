/*
 * Captures a list and two floats, and on each call with a Composer passes them to ItemColumn
 * together with the stored mask, after setting bit 0 and normalising it with updateChangedFlags.
 */
package app.actions;

import app.ui9.ParkingItemsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WeightedRowLambda implements Function2 {
    public final List $topInnerRadius;
    public final float $height;
    public final float $gap;
    public final int $$changed;

    public WeightedRowLambda(List $topInnerRadius2, float $height2, float $gap2, int $$changed2) {
        this.$topInnerRadius = $topInnerRadius2;
        this.$height = $height2;
        this.$gap = $gap2;
        this.$$changed = $$changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; $height and $gap reach ItemColumn as its second and third
     * arguments.
     */
    public final void invoke(Composer $composer, int it) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float f = this.$height;
        float gap = this.$gap;
        ParkingItemsKt.ItemColumn(this.$topInnerRadius, f, gap, $composer, $changed);
    }
}

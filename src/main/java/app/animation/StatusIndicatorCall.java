/*
 * Holds a ListItemData, a float, two booleans and the caller's flags, and when invoked with a
 * Composer and an int repeats ReportScreenKt.categoryItem with those values. The int is unboxed,
 * so it must be a non-null Number, but its value is ignored.
 */
package app.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.textfield.ListItemData;
import app.ui9.ReportScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class StatusIndicatorCall implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final boolean $isSelected;
    public final ListItemData $model;
    public final float $qty;

    public StatusIndicatorCall(ListItemData listItemData, float f, boolean z, boolean z2, int i) {
        this.$model = listItemData;
        this.$qty = f;
        this.$enabled = z;
        this.$isSelected = z2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are passed with bit 0 set, so for example 2 becomes 3 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ListItemData listItemData = this.$model;
        float f = this.$qty;
        boolean z = this.$enabled;
        boolean z2 = this.$isSelected;
        ReportScreenKt.categoryItem(listItemData, f, z, z2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

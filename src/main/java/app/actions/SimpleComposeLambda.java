/*
 * Holds an int resource value and a changed mask, and when called with a Composer it renders
 * StatusText for classId 0 or TierIcon for any other classId, passing that value and the mask with
 * bit 0 set.
 */
package app.actions;

import app.ui9.PhoneDetailsComponents;
import app.ui10.StatusScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SimpleComposeLambda implements Function2 {
    // selects which composable this instance renders
    public final int classId;
    public final int $statusRes;
    public final int $$changed;

    /**
     * Unlike the other lambdas here, classId comes last, after the resource and the mask.
     */
    public SimpleComposeLambda(int $statusRes2, int $$changed2, int classId) {
        this.classId = classId;
        this.$statusRes = $statusRes2;
        this.$$changed = $$changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The Integer is unboxed but then ignored by the two-argument invoke.
        int $dirty = ((Integer) p2).intValue();
        invoke(composer, $dirty);
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not read; only the stored $$changed, with bit 0 set, reaches the
     * composable.
     */
    public final void invoke(Composer composer, int it) {
        switch (this.classId) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PhoneDetailsComponents.StatusText(this.$statusRes, composer, $changed);
                return;
            default:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StatusScreens.TierIcon(this.$statusRes, composer, $changed2);
                return;
        }
    }
}

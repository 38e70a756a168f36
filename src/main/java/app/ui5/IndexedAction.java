/*
 * Compose restart lambda that re-enters the fragment's ComposeScreenLambda with the given composer
 * and the stored changed flags. Both kind branches make the same call and return Unit.
 */
package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IndexedAction implements Function2 {
    public final int kind;
    public final GridDialogFragment fragment;
    public final int changed;

    public IndexedAction(GridDialogFragment gridDialogFragment, int changed, int kind) {
        this.kind = kind;
        this.fragment = gridDialogFragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The second argument must be an Integer; it is unboxed, but its value is not used.
        Composer current = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the flags; a
                // stored value of 6 becomes 7.
                this.fragment.ComposeScreenLambda(current, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.fragment.ComposeScreenLambda(current, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

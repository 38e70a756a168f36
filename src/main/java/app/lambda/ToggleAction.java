/*
 * Replays TicketKt.DashedBorder with the stored float and two booleans on each invoke with a
 * Composer, returning Unit.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.TicketKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final boolean enabled;
    public final float scale;
    public final int state;
    public final boolean visible;

    /**
     * The booleans reach DashedBorder as enabled then visible, so swapping the constructor
     * arguments swaps their roles there.
     */
    public ToggleAction(float f, boolean z, boolean z2, int i) {
        this.scale = f;
        this.enabled = z;
        this.visible = z2;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        TicketKt.DashedBorder(this.scale, this.enabled, this.visible, composer, flags);
        return Unit.INSTANCE;
    }
}

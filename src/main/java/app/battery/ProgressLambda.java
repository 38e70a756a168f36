/*
 * Re-runs FabMenu.drawMenuItem with the action, size, icon resource, label, offset, enabled flag
 * and color captured at construction, when invoked with a Composer. The int second argument is
 * unboxed and ignored, and id picks one of two branches that make the same call, so the result
 * does not depend on it.
 */
package app.battery;

import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements Function2 {
    public final Function0 action;
    public final float size;
    public final int iconRes;
    public final String label;
    public final float offset;
    public final boolean enabled;
    /**
     * Boxed Color, so it may be null; it is forwarded as the same reference.
     */
    public final Color color;
    public final int changed;
    /**
     * Forwarded as stored; unlike changed it does not go through updateChangedFlags.
     */
    public final int flags;
    public final int id;

    public ProgressLambda(Function0 action, float size, int iconRes, String label, float offset, boolean enabled, Color color, int changed, int flags, int i) {
        this.id = i;
        this.action = action;
        this.size = size;
        this.iconRes = iconRes;
        this.label = label;
        this.offset = offset;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // A stored changed of 8 becomes updateChangedFlags(9) here, while a stored 9 also
                // becomes updateChangedFlags(9).
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FabMenu.drawMenuItem(this.action, this.size, this.iconRes, this.label, this.offset, this.enabled, this.color, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FabMenu.drawMenuItem(this.action, this.size, this.iconRes, this.label, this.offset, this.enabled, this.color, composer, changed2, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}

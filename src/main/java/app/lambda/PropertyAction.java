/*
 * Captures the arguments of one DriveIconsKt.StatusIcon call: the Modifier, size,
 * ObstructionEvent, enabled flag and an int mask. It replays that call on each invoke with a
 * Composer and returns Unit.
 */
package app.lambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.alerts.ObstructionEvent;
import app.ui10.DriveIconsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PropertyAction implements Function2 {
    public final boolean enabled;
    public final ObstructionEvent shape;
    public final float size;
    public final int state;
    public final Modifier target;

    public PropertyAction(Modifier modifier, float f, ObstructionEvent obstructionEvent, boolean z, int i) {
        this.target = modifier;
        this.size = f;
        this.shape = obstructionEvent;
        this.enabled = z;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, and the Integer argument is only type-checked, so a null or
        // non-Integer value throws before StatusIcon runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        DriveIconsKt.StatusIcon(this.target, this.size, this.shape, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a DriveIconsKt.InterruptIcon call with the stored Modifier, scale and count on each
 * invoke with a Composer, returning Unit.
 */
package app.lambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.DriveIconsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbAction implements Function2 {
    public final int count;
    public final float scale;
    public final int state;
    public final Modifier target;

    public ThumbAction(Modifier modifier, float f, int i, int i2) {
        this.target = modifier;
        this.scale = f;
        this.count = i;
        this.state = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The only value derived per call is state with its low bit set, passed through
        // updateChangedFlags; the other arguments go on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        DriveIconsKt.InterruptIcon(this.target, this.scale, this.count, composer, flags);
        return Unit.INSTANCE;
    }
}

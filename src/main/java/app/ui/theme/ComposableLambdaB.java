/*
 * Restart callback that re-invokes VehicleStatusItem with every argument stored from the original
 * call, so Compose can redraw just that item. It keeps the item's state, size, modifier and
 * enabled flag unchanged between runs.
 */
package app.ui.theme;

import androidx.compose.ui.Modifier;
import app.ui10.VehicleStatusScreens;
import app.vehicle.VehicleInfoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableLambdaB implements Function2 {
    public final VehicleInfoState state;
    public final int width;
    public final int height;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed on exactly as stored, unlike changedFlags, which gets its low bit set before each
     * call.
     */
    public final int defaultFlags;

    public ComposableLambdaB(VehicleInfoState state, int width, int height, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer argument is the only value taken from the call; the second argument is
        // unboxed and discarded, and all other parameters come from the fields.
        VehicleStatusScreens.VehicleStatusItem(this.state, this.width, this.height, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Compose function that calls MapComposables.UpdateCamera again with the captured camera state,
 * size, geometry and callback, for the Composer it is given.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import map.overlay.MapGeometry;
import com.google.maps.android.compose.CameraPositionState;

public final class ModifierAction implements Function2 {
    public final CameraPositionState state;
    public final float size;
    public final MapGeometry shape;
    public final Function0 callback;
    public final int flags;

    public ModifierAction(CameraPositionState sessionInfo, float f, MapGeometry overlayShape, Function0 function0, int i) {
        this.state = sessionInfo;
        this.size = f;
        this.shape = overlayShape;
        this.callback = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // OR-ing 1 into the saved flags and passing the result through updateChangedFlags gives
        // the changed-flags argument for the repeated call. The Integer argument is unboxed but
        // not otherwise used.
        int e02 = RecomposeScopeImplKt.updateChangedFlags(
                this.flags | 1);
        MapComposables.UpdateCamera(this.state, this.size, this.shape, this.callback,
                (Composer)obj, e02);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs LayoutHelpers.renderBackground with the captured modifier, color, elevation and tonal
 * elevation when invoked with a Composer; the int second argument is unboxed and ignored.
 */
package app.battery;

import app.ui9.LayoutHelpers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShapeLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float elevation;
    public final float tonalElevation;
    public final int flags;

    public ShapeLambda(Modifier modifier, long color, float elevation, float tonalElevation, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The one mask gets bit 1 forced on, so a stored 4 goes out as updateChangedFlags(5). It
        // is the last argument, after the composer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float elevation = this.elevation;
        float tonalElevation = this.tonalElevation;
        LayoutHelpers.renderBackground(this.modifier, this.color, elevation, tonalElevation, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Compose function that draws MapComposables.MapScreen again with the captured label, modifier and
 * padding, for the Composer it is given.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RenderAction implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final PaddingValues style;
    public final int flags;

    /**
     * The constructor takes the flags before the kind, so the arguments are stored in a different
     * order than they are passed: i becomes flags and i2 becomes kind.
     */
    public RenderAction(String str, Modifier modifier, PaddingValues contentPadding, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.modifier = modifier;
        this.style = contentPadding;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // Both branches make the same call, so kind has no effect on the result. Each derives the
        // changed flags by OR-ing 1 into the stored flags and passing them through
        // updateChangedFlags.
        switch (kind) {
            case 0:
                int e02 = RecomposeScopeImplKt.updateChangedFlags(
                        flags | 1);
                MapComposables.MapScreen(this.label, this.modifier, this.style,
                        (Composer)obj,
                        e02);
                return Unit.INSTANCE;
            default:
                int e03 = RecomposeScopeImplKt.updateChangedFlags(
                        flags | 1);
                MapComposables.MapScreen(this.label, this.modifier, this.style,
                        (Composer)obj,
                        e03);
                return Unit.INSTANCE;
        }
    }
}

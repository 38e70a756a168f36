/*
 * Adapts a Component to the Composer-and-Integer function shape. It calls
 * LoginScreenKt.StateContent when kind is 0 and DragMath.ComponentContent for any other kind. The
 * Integer argument is read and discarded, and only the stored flags, with bit 1 set, go through
 * updateChangedFlags.
 */
package app.ui.component;

import app.components.Component;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens.DragMath;
import app.screens2.LoginScreenKt;

public final class ComponentRenderer2 implements Function2 {
    public final int kind;
    public final Component screen;
    public final int flags;

    public ComponentRenderer2(Component component, int flags, int kind) {
        this.kind = kind;
        this.screen = component;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only 0 selects StateContent; 1, -1 or any other value falls to ComponentContent.
        switch (this.kind) {
            case 0:
                LoginScreenKt.StateContent(this.screen, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                DragMath.ComponentContent(this.screen, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}

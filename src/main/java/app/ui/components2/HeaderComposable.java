/*
 * Restart lambda that calls ZendaVoKt.StatusLabel again with the text, pressed flag, painter, long
 * shape value and modifier captured at construction. The Composer arrives as the first argument,
 * and the second argument is read and then dropped.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class HeaderComposable implements Function2 {
    public final Modifier $modifier;
    public final boolean $pressed;
    public final int $$changed;
    public final int $$default;
    public final long $shape;
    public final Painter $style;
    public final String $text;

    public HeaderComposable(String $text, boolean $pressed, Painter $style, long $shape, Modifier $modifier, int $$changed, int $$default) {
        this.$text = $text;
        this.$pressed = $pressed;
        this.$style = $style;
        this.$shape = $shape;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed is adjusted, ORed with 1 and run through updateChangedFlags. The default
        // mask is passed on as captured, so the callee sees the same defaults as on the first
        // call.
        ZendaVoKt.StatusLabel(this.$text, this.$pressed, this.$style, this.$shape, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

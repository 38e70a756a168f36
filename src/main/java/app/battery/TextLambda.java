/*
 * Re-runs DialogsKt.AlertDialog with the captured title, message, modifier, subtitle, color, icon,
 * style and the two Function3 callbacks when invoked with a Composer.
 */
package app.battery;

import app.ui9.DialogsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class TextLambda implements Function2 {
    public final String title;
    public final String message;
    public final Modifier modifier;
    public final String subtitle;
    /**
     * Color and icon are boxed, so either may be null, and each is forwarded as the same
     * reference.
     */
    public final Color color;
    public final Integer icon;
    public final TextStyle style;
    public final Function3 onConfirm;
    public final Function3 onDismiss;
    public final int changed;
    public final int defaultFlags;

    public TextLambda(String title, String message, Modifier modifier, String subtitle, Color color, Integer icon, TextStyle style, Function3 onConfirm, Function3 onDismiss, int changed, int defaultFlags) {
        this.title = title;
        this.message = message;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.color = color;
        this.icon = icon;
        this.style = style;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed gets bit 1 forced on, so a stored 2 becomes updateChangedFlags(3);
        // defaultFlags is forwarded as stored. The int second argument is only unboxed, so a
        // non-Integer throws ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DialogsKt.AlertDialog(this.title, this.message, this.modifier, this.subtitle, this.color, this.icon, this.style, this.onConfirm, this.onDismiss, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

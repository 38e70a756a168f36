/*
 * Re-runs ListItemsKt.AnimatedPanelWithDefaults with the title, style state, modifier, leading and
 * trailing content, items, spacing, click callback and content captured at construction, when
 * called with a Composer; the int second argument is unboxed and ignored.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final String title;
    public final MutableState textStyle;
    public final Modifier modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final List items;
    public final float spacing;
    public final Function0 onClick;
    /**
     * Declared as Function2 but only ever assigned from the constructor's Composable parameter,
     * which is why the cast back to Composable in invoke succeeds.
     */
    public final Function2 content;
    /**
     * Changed mask that gets bit 1 forced on before forwarding.
     */
    public final int flags;
    /**
     * Forwarded as the last argument exactly as stored, without updateChangedFlags.
     */
    public final int extra;

    public ListItemLambda(String title, MutableState textStyle, Modifier modifier, Function2 leadingContent, Function2 trailingContent, List items, float spacing, Function0 onClick, Composable content, int flags, int extra) {
        this.title = title;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.items = items;
        this.spacing = spacing;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A stored flags of 2 is forwarded as updateChangedFlags(3); a stored 3 stays
        // updateChangedFlags(3).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int extra = this.extra;
        Composable content = (Composable) this.content;
        ListItemsKt.AnimatedPanelWithDefaults(this.title, this.textStyle, this.modifier, this.leadingContent, this.trailingContent, this.items, this.spacing, this.onClick, content, composer, flags, extra);
        return Unit.INSTANCE;
    }
}

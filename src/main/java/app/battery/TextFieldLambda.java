/*
 * Re-runs ListItemsKt.AnimatedPanel with the captured label, content, state, slot, items, spacing
 * and click callback when invoked with a Composer; the int second argument is unboxed and ignored.
 */
package app.battery;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String label;
    public final Function2 content;
    public final MutableState state;
    public final Function2 slot;
    public final List items;
    public final float spacing;
    public final Function0 onClick;
    /**
     * The only mask, forwarded after bit 1 is forced on; unlike ListItemLambda, no separate second
     * mask follows it.
     */
    public final int flags;

    public TextFieldLambda(String label, Function2 content, MutableState state, Function2 slot, List items, float spacing, Function0 onClick, int flags) {
        this.label = label;
        this.content = content;
        this.state = state;
        this.slot = slot;
        this.items = items;
        this.spacing = spacing;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A stored flags of 16 is forwarded as updateChangedFlags(17).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float spacing = this.spacing;
        Function0 onClick = this.onClick;
        ListItemsKt.AnimatedPanel(this.label, this.content, this.state, this.slot, this.items, spacing, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}

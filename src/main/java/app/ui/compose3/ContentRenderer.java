/*
 * Restart block for ComposableScreens.SortByRow. It keeps a SortByState, an int, three callbacks,
 * a Modifier, an enabled flag and two flags words. invoke re-calls SortByRow with them and the
 * Composer, discarding the unboxed Integer.
 */
package app.ui.compose3;

import kotlin.Unit;

import app.parking3.SortByState;
import app.screens2.ComposableScreens;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer implements Function2 {
    public final int changedFlags;
    public final int flags;
    public final int flags2;
    public final boolean enabled;

    /**
     * Mapping is positional and the parameter names mislead: the second argument fills flags, the
     * eighth changedFlags and the ninth flags2.
     */
    public ContentRenderer(SortByState text, int i, Function0 itemContent, Function1 contentView, Function0 entry2, Modifier position, boolean content, int i2, int i3) {
        this.state = text;
        this.flags = i;
        this.onClick = itemContent;
        this.onValue = contentView;
        this.onLong = entry2;
        this.style = position;
        this.enabled = content;
        this.changedFlags = i2;
        this.flags2 = i3;
    }

    @Override // Function2
    public final Object invoke(Object left, Object right) {
        Composer p = (Composer) left;
        ((Integer) right).intValue();
        // Only changedFlags gets bit 0 set; flags2 goes to SortByRow untouched as its last
        // argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableScreens.SortByRow(this.state, this.flags, this.onClick, this.onValue, this.onLong, this.style, this.enabled, p, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }

    public final SortByState state;
    public final Function0 onClick;
    public final Function1 onValue;
    public final Function0 onLong;
    public final Modifier style;
}

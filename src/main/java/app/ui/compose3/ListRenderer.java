/*
 * Restart block for one of two list composables. Kind 0 re-runs SortOptionList(items, onItem,
 * content), and any other kind runs ShareSheet(items, content, onItem). Each call gets the
 * Composer and flags with bit 0 set, passed through updateChangedFlags.
 */
package app.ui.compose3;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.screens2.ComposableScreens;
import app.screens2.ShareAndTariffScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListRenderer implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int kind;
    public final Function1 onItem;
    public final List items;

    /**
     * The constructor is picked by argument types: Function0 before Function1 sets kind 1
     * (ShareSheet), and the other order sets kind 0 (SortOptionList).
     */
    public ListRenderer(List list, Function0 function0, Function1 function1, int i) {
        this.kind = 1;
        this.items = list;
        this.content = function0;
        this.onItem = function1;
        this.flags = i;
    }

    public ListRenderer(List list, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.items = list;
        this.onItem = function1;
        this.content = function0;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object left, Object right) {
        int i = this.kind;
        Composer p = (Composer) left;
        ((Integer) right).intValue();
        switch (i) {
            case 0:
                int i2 = this.flags;
                ComposableScreens.SortOptionList(this.items, this.onItem, this.content, p, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                int i3 = this.flags;
                // ShareSheet takes the Function0 before the Function1, the reverse of
                // SortOptionList.
                ShareAndTariffScreens.ShareSheet(this.items, this.content, this.onItem, p, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}

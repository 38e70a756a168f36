/*
 * Holds every argument of RouteEditScreens.routeItem so the call can be replayed later as a
 * two-argument function taking a Composer and an Integer. The constructor fills the fields once
 * and they never change. invoke forwards them in the same order, adding the Composer and a
 * recomputed flags value. The Integer argument is only checked against null and is not otherwise
 * used.
 */
package app.map7;

import kotlin.Unit;
import app.valvaria.Item;
import app.ui.effects.ItemContent;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class BoundContent implements functions.Function2 {
    public final Item viewModel;
    public final int mode;
    public final ItemContent content;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final functions.Function0 action1;
    public final functions.Function0 action2;
    public final int flags;

    public BoundContent(Item viewModel, int mode, ItemContent content, boolean flag1, boolean flag2, boolean flag3,
            boolean flag4, functions.Function0 action1, functions.Function0 action2, int flags) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.content = content;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.action1 = action1;
        this.action2 = action2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The stored flags get bit 0 set before updateChangedFlags sees them, so flags 6 becomes 7
        // while 7 stays 7.
        int updatedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
        functions.Function0 action1 = this.action1;
        functions.Function0 action2 = this.action2;
        RouteEditScreens.routeItem(viewModel, mode, content, flag1, flag2, flag3, flag4, action1, action2, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that replays a call to ServiceDashboardLayout. The call takes a stored
 * BookingScreenState, five no-argument slot callbacks and one one-argument content callback. The
 * constructor's last argument picks the switch branch, and the argument before it is the changed
 * mask from the original call. Invoke takes the Composer from its first argument, ignores the
 * second, and passes every field back in constructor order. Both branches make the same call, so
 * kind does not change the result.
 */
package app.ui2;

import app.booking2.BookingScreenState;
import app.ui9.ServiceDashboardScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PageContent implements Function2 {
    public final int kind;
    public final BookingScreenState page;
    public final Function0 header;
    public final Function0 body;
    public final Function0 footer;
    public final Function0 leading;
    /**
     * The only Function1 slot. It is passed between leading and trailing, matching the
     * constructor's order.
     */
    public final Function1 content;
    public final Function0 trailing;
    public final int flags;

    public PageContent(BookingScreenState state, Function0 header, Function0 body, Function0 footer, Function0 leading, Function1 content, Function0 trailing, int changed, int i) {
        this.kind = i;
        this.page = state;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.leading = leading;
        this.content = content;
        this.trailing = trailing;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 header = this.header;
                Function0 body = this.body;
                Function0 footer = this.footer;
                Function0 leading = this.leading;
                Function1 content = this.content;
                Function0 trailing = this.trailing;
                int changed2 = this.flags;
                // ORing 1 sets the forced-run bit so the restarted layout does not skip; the mask
                // then goes through updateChangedFlags.
                ServiceDashboardScreens.ServiceDashboardLayout(state, header, body, footer, leading, content, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 header = this.header;
                Function0 body = this.body;
                Function0 footer = this.footer;
                Function0 leading = this.leading;
                Function1 content = this.content;
                Function0 trailing = this.trailing;
                int changed2 = this.flags;
                // Identical to the kind 0 call.
                ServiceDashboardScreens.ServiceDashboardLayout(state, header, body, footer, leading, content, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

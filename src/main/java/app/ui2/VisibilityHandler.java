/*
 * Restart callback that replays a dashboard composable with a BookingScreenState and a callback:
 * kinds 0 and 1 replay ServiceDashboardSection, and any other kind replays ServiceDialogHost.
 */
package app.ui2;

import app.booking2.BookingScreenState;
import app.ui9.ServiceDashboardScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VisibilityHandler implements Function2 {
    public final int kind;
    public final BookingScreenState page;
    public final Function0 action;
    public final int flags;

    /**
     * The third argument is the changed mask and the fourth is the kind, the reverse of the order
     * most sibling callbacks use.
     */
    public VisibilityHandler(BookingScreenState state, Function0 dismiss, int i, int i2) {
        this.kind = i2;
        this.page = state;
        this.action = dismiss;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 dismiss = this.action;
                int flags = this.flags;
                // ORing 1 sets the forced-run bit so the restarted section does not skip.
                ServiceDashboardScreens.ServiceDashboardSection(state, dismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 dismiss = this.action;
                int flags = this.flags;
                ServiceDashboardScreens.ServiceDashboardSection(state, dismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 dismiss = this.action;
                int flags = this.flags;
                // Any kind other than 0 or 1 reaches this branch.
                ServiceDashboardScreens.ServiceDialogHost(state, dismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restart callback that replays one of three dashboard composables for a stored
 * BookingScreenState: kind 0 draws the service status title, kind 1 the inspection title, and any
 * other kind the vehicle data details.
 */
package app.ui2;

import app.booking2.BookingScreenState;
import app.ui9.ServiceDashboardScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChangeHandler implements Function2 {
    /**
     * Any value other than 0 or 1, negatives included, falls to the vehicle-details branch.
     */
    public final int kind;
    public final BookingScreenState page;
    public final int flags;

    public ChangeHandler(BookingScreenState state, int changed, int i) {
        this.kind = i;
        this.page = state;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                int flags = this.flags;
                // The lowest bit ORed into the mask forces the restarted call to run instead of
                // skipping.
                ServiceDashboardScreens.ServiceStatusTitle(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                int flags = this.flags;
                ServiceDashboardScreens.ServiceDashboardInspectionTitle(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                int flags = this.flags;
                ServiceDashboardScreens.VehicleDataDetails(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

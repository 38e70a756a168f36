/*
 * Restart callback for the full service dashboard composable. That composable takes a
 * BookingScreenState, twelve no-argument callbacks, one one-argument callback, two more
 * no-argument callbacks, and two changed masks. The constructor stores each argument in a field in
 * the order given, and invoke passes the fields back in that same order, with the Composer placed
 * just before the masks. Both switch branches make the same call, so kind has no effect on what is
 * drawn.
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

public final class FullScreenContent implements Function2 {
    public final int kind;
    public final BookingScreenState page;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final Function0 fifth;
    public final Function0 sixth;
    public final Function0 seventh;
    public final Function0 eighth;
    public final Function0 ninth;
    public final Function0 tenth;
    public final Function0 eleventh;
    public final Function0 twelfth;
    /**
     * The only Function1 among the callbacks. It is passed as the fourteenth argument, right after
     * twelfth.
     */
    public final Function1 content;
    public final Function0 confirm;
    public final Function0 cancel;
    /**
     * Despite its name, this holds the first changed mask; invoke ORs 1 into it before use.
     */
    public final int titleRes;
    /**
     * Second changed mask, replayed without the forced-run bit.
     */
    public final int flags;

    /**
     * Parameter names differ from the fields they fill: topEnd goes to second, while the parameter
     * named second goes to cancel, so match by position, not by name. Of the last three ints,
     * titleRes is the first mask, changed is the second mask, and i is the kind.
     */
    public FullScreenContent(BookingScreenState state, Function0 topStart, Function0 topEnd, Function0 onError, Function0 bottomStart, Function0 bottomEnd, Function0 vehicleNumber, Function0 stateLabel, Function0 stateStart, Function0 stateEnd, Function0 loadingState, Function0 label, Function0 totalValue, Function1 summary, Function0 primary, Function0 second, int titleRes, int changed, int i) {
        this.kind = i;
        this.page = state;
        this.first = topStart;
        this.second = topEnd;
        this.third = onError;
        this.fourth = bottomStart;
        this.fifth = bottomEnd;
        this.sixth = vehicleNumber;
        this.seventh = stateLabel;
        this.eighth = stateStart;
        this.ninth = stateEnd;
        this.tenth = loadingState;
        this.eleventh = label;
        this.twelfth = totalValue;
        this.content = summary;
        this.confirm = primary;
        this.cancel = second;
        this.titleRes = titleRes;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 onChange = this.first;
                Function0 onToggle = this.second;
                Function0 transitionSpec = this.third;
                Function0 content = this.fourth;
                Function0 footer = this.fifth;
                Function0 header = this.sixth;
                Function0 text = this.seventh;
                Function0 description = this.eighth;
                Function0 onSwipe = this.ninth;
                Function0 error = this.tenth;
                Function0 info = this.eleventh;
                Function0 onSuccess = this.twelfth;
                Function1 onResult = this.content;
                Function0 label = this.confirm;
                Function0 enabled = this.cancel;
                // The forced-run bit is set only in the first mask; the second mask reaches the
                // call through updateChangedFlags alone.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1);
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags);
                ServiceDashboardScreens.ServiceDashboardContent(state, onChange, onToggle, transitionSpec, content, footer, header, text, description, onSwipe, error, info, onSuccess, onResult, label, enabled, composer, changed, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                BookingScreenState state = this.page;
                Function0 onChange = this.first;
                Function0 onToggle = this.second;
                Function0 transitionSpec = this.third;
                Function0 content = this.fourth;
                Function0 footer = this.fifth;
                Function0 header = this.sixth;
                Function0 text = this.seventh;
                Function0 description = this.eighth;
                Function0 onSwipe = this.ninth;
                Function0 error = this.tenth;
                Function0 info = this.eleventh;
                Function0 onSuccess = this.twelfth;
                Function1 onResult = this.content;
                Function0 label = this.confirm;
                Function0 enabled = this.cancel;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1);
                // Same handling as kind 0: only the first mask gets the forced bit.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags);
                ServiceDashboardScreens.ServiceDashboardContent(state, onChange, onToggle, transitionSpec, content, footer, header, text, description, onSwipe, error, info, onSuccess, onResult, label, enabled, composer, changed, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

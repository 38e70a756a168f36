/*
 * Restart callback that replays the inspection-dialog actions composable with its captured state,
 * dismiss callback, content lambda and confirm callback. The Composer arrives as the first
 * argument of invoke, and the second argument is ignored. Both switch branches make the same call,
 * so the stored kind does not change what runs.
 */
package app.ui2;

import app.booking2.BookingHistoryState;
import app.ui9.DriveStateMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionsContent implements Function2 {
    /**
     * Picks the switch branch in invoke and is set from the constructor's last argument.
     */
    public final int kind;
    public final BookingHistoryState owner;
    public final Function0 onDismiss;
    public final Function1 content;
    public final Function0 onConfirm;
    /**
     * Changed mask from the original call, replayed on every restart.
     */
    public final int flags;

    public ActionsContent(BookingHistoryState state, Function0 dismiss, Function1 content, Function0 confirm, int changed, int i) {
        this.kind = i;
        this.owner = state;
        this.onDismiss = dismiss;
        this.content = content;
        this.onConfirm = confirm;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookingHistoryState state = this.owner;
                Function0 dismiss = this.onDismiss;
                Function1 content = this.content;
                Function0 confirm = this.onConfirm;
                int changed2 = this.flags;
                // ORing 1 sets the lowest bit of the changed mask, which Compose reads as a forced
                // run, so the replayed call does not skip. The result then goes through
                // updateChangedFlags before it is passed on.
                DriveStateMapper.MdAdHocInspectionDialogActions(state, dismiss, content, confirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                BookingHistoryState state = this.owner;
                Function0 dismiss = this.onDismiss;
                Function1 content = this.content;
                Function0 confirm = this.onConfirm;
                int changed2 = this.flags;
                DriveStateMapper.MdAdHocInspectionDialogActions(state, dismiss, content, confirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restartable composable block that re-runs VehicleServicesContent with a BackupListState, five
 * callbacks and a changed-flags word captured when it was built. The Compose runtime calls invoke
 * with a Composer and a boxed Integer, and the Integer is unboxed and discarded. The stored flags
 * get bit 0 set and go through updateChangedFlags before the call. Both branches of the switch on
 * kind make the same call, so every kind value renders identically.
 */
package app.action2;

import kotlin.Unit;

import app.backup.BackupListState;
import app.screens2.VehicleServicesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final BackupListState state;
    public final Function0 onBackClick;
    public final Function1 onItemSelected;
    public final Function0 onApplyClick;
    public final Function0 onDeleteClick;
    public final Function0 onSaveClick;
    public final int flags;

    /**
     * Fields are filled by position rather than by parameter name: the first argument is the
     * state, the next five are the callbacks in field order, the seventh is flags and the last is
     * kind.
     */
    public ButtonLambda(BackupListState entries, Function0 onSuccess, Function1 function, Function0 navigate, Function0 flags, Function0 state, int i, int i2) {
        this.kind = i2;
        this.state = entries;
        this.onBackClick = onSuccess;
        this.onItemSelected = function;
        this.onApplyClick = navigate;
        this.onDeleteClick = flags;
        this.onSaveClick = state;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Composer invoke = (Composer) left;
                ((Integer) right).intValue();
                // Example: stored flags 4 becomes 4 | 1 = 5 before updateChangedFlags adjusts it
                // for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = this.onDeleteClick;
                Function0 function02 = this.onSaveClick;
                VehicleServicesKt.VehicleServicesContent(this.state, this.onBackClick, this.onItemSelected, this.onApplyClick, function0, function02, invoke, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer invoke2 = (Composer) left;
                ((Integer) right).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function03 = this.onDeleteClick;
                Function0 function04 = this.onSaveClick;
                VehicleServicesKt.VehicleServicesContent(this.state, this.onBackClick, this.onItemSelected, this.onApplyClick, function03, function04, invoke2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

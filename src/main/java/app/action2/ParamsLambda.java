/*
 * Restartable composable block that re-runs BackupScreenContent with an ApplyDeleteState, ten
 * callbacks and two changed-flags words captured at construction. On invoke it ignores the unboxed
 * Integer and sets bit 0 of the first flags word only. It then passes both words through
 * updateChangedFlags and hands everything, plus the Composer, to BackupScreenContent. The switch
 * on kind has two branches that make the same call.
 */
package app.action2;

import kotlin.Unit;

import app.backup.ApplyDeleteState;
import app.screens2.BackupScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamsLambda implements Function2 {
    public final int kind;
    public final ApplyDeleteState state;
    public final Function1 onBackupNameChanged;
    public final Function0 onBackupClick;
    public final Function0 onApplyClick;
    public final Function1 onDeleteClick;
    public final Function1 onRenameClick;
    public final Function0 onDismiss;
    public final Function0 onSaveClick;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onContinue;
    public final int flags;
    public final int flags2;

    /**
     * Arguments are stored by position, and several parameter names differ from their fields: the
     * seventh (named onCancel) fills onDismiss, the eighth (named onDismiss) fills onSaveClick,
     * the ninth fills onRetry, the tenth onCancel and the eleventh onContinue; then come flags,
     * flags2 and kind.
     */
    public ParamsLambda(ApplyDeleteState screen, Function1 viewModel, Function0 handlerLambda, Function0 state, Function1 onBack, Function1 onSave, Function0 onCancel, Function0 onDismiss, Function0 entry2, Function0 manager, Function0 presenter, int i, int i2, int i3) {
        this.kind = i3;
        this.state = screen;
        this.onBackupNameChanged = viewModel;
        this.onBackupClick = handlerLambda;
        this.onApplyClick = state;
        this.onDeleteClick = onBack;
        this.onRenameClick = onSave;
        this.onDismiss = onCancel;
        this.onSaveClick = onDismiss;
        this.onRetry = entry2;
        this.onCancel = manager;
        this.onContinue = presenter;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Composer invoke = (Composer) left;
                ((Integer) right).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // flags2 gets no bit 0 set, unlike flags: with flags 2 and flags2 2,
                // updateChangedFlags receives 3 and 2 respectively.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
                Function0 function0 = this.onCancel;
                Function0 function02 = this.onContinue;
                // Callbacks are passed in field declaration order, with the two adjusted flags
                // words after the Composer.
                BackupScreensKt.BackupScreenContent(this.state, this.onBackupNameChanged, this.onBackupClick, this.onApplyClick, this.onDeleteClick, this.onRenameClick, this.onDismiss, this.onSaveClick, this.onRetry, function0, function02, invoke, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer invoke2 = (Composer) left;
                ((Integer) right).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
                Function0 function03 = this.onCancel;
                Function0 function04 = this.onContinue;
                BackupScreensKt.BackupScreenContent(this.state, this.onBackupNameChanged, this.onBackupClick, this.onApplyClick, this.onDeleteClick, this.onRenameClick, this.onDismiss, this.onSaveClick, this.onRetry, function03, function04, invoke2, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}

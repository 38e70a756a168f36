/*
 * Restartable composable block that re-runs OnboardingScreensKt.BackupNameContent with a
 * BackupFormState, two Function1 and two Function0 callbacks, and a flags word captured at
 * construction. invoke discards the unboxed Integer, sets bit 0 of flags, passes it through
 * updateChangedFlags and makes the call. Both kind branches are identical.
 */
package app.action2;

import kotlin.Unit;

import app.backup.BackupFormState;
import app.screens2.OnboardingScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    /**
     * Despite its name, scope holds the BackupFormState that becomes BackupNameContent's first
     * argument.
     */
    public final BackupFormState scope;
    public final Function1 content;
    public final Function0 onDismiss;
    public final Function1 modifier;
    public final Function0 onClick;
    public final int flags;

    /**
     * Storage is positional: the BackupFormState goes to scope, the next four arguments to
     * content, onDismiss, modifier and onClick in order, then flags and kind.
     */
    public RecomposeLambda(BackupFormState content, Function1 onDismiss, Function0 modifier, Function1 onClick, Function0 flags, int i, int i2) {
        this.kind = i2;
        this.scope = content;
        this.content = onDismiss;
        this.onDismiss = modifier;
        this.modifier = onClick;
        this.onClick = flags;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Composer invoke = (Composer) left;
                ((Integer) right).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function1 = this.modifier;
                Function0 function0 = this.onClick;
                // Field names do not describe their roles; the call simply passes them in
                // declaration order.
                OnboardingScreensKt.BackupNameContent(this.scope, this.content, this.onDismiss, function1, function0, invoke, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer invoke2 = (Composer) left;
                ((Integer) right).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function12 = this.modifier;
                Function0 function02 = this.onClick;
                OnboardingScreensKt.BackupNameContent(this.scope, this.content, this.onDismiss, function12, function02, invoke2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

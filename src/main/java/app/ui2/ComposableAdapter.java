/*
 * Restart lambda for two titled section composables. switchId 0 recomposes
 * ServiceDetailsKt.Section; any other value calls InquirySummarySections.sectionWithTitle. Each
 * call gets the captured label, the composable content and the flags with the force bit set.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.screens.InquirySummarySections;

public final class ComposableAdapter implements Function2 {
    public final int switchId;
    public final String label;
    public final Function2 content;
    public final int flags;

    public ComposableAdapter(String label, ComposableLambda content, int flags, int switchId) {
        this.switchId = switchId;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.switchId;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch (id) {
            case 0: {
                // The field is declared as Function2 but the constructor only accepts ComposableLambda,
                // so this cast back cannot fail for objects built here.
                ServiceDetailsKt.Section(this.label, (ComposableLambda)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Same handling as the first branch: the captured flags with bit 1 forced, passed
                // through updateChangedFlags.
                InquirySummarySections.sectionWithTitle(this.label, (ComposableLambda)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Compose restart lambda that re-invokes one of two row composables with the captured label,
 * service name, content callback and flags. switchId 0 calls ServiceDetailsKt.IconTextRow; any
 * other value calls InquirySummarySections.iconTitleRow.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.screens.InquirySummarySections;

public final class ComposableAction implements Function2 {
    public final int switchId;
    public final int label;
    public final String serviceName;
    public final Function0 content;
    public final int flags;

    public ComposableAction(int label, String serviceName, Function0 content, int flags, int switchId) {
        this.switchId = switchId;
        this.label = label;
        this.serviceName = serviceName;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.switchId;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (id) {
            case 0: {
                // ORing in 1 sets the force bit Compose uses when restarting a composable;
                // updateChangedFlags adapts the captured flags for the new call.
                ServiceDetailsKt.IconTextRow(this.label, this.serviceName, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                InquirySummarySections.iconTitleRow(this.label, this.serviceName, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restart lambda shared by seven composables that take a label and a callback, chosen by switchId:
 * 0 TextActionRow, 1 TextAction, 2 RemoteAuthorizationScreen, 3 RemoteAuthorizationContent, 4
 * ActionItem, 5 ActionLink, and any other value ActionRow. Each branch passes the captured label,
 * the callback and the flags with the force bit set, then returns Unit.
 */
package app.ui2;

import app.screens.ActionItemKt;
import app.screens.ActionLinkKt;
import app.screens.RemoteAuthorizationScreenKt;
import app.screens.TextActionKt;
import app.ui9.ActionRowKt;
import app.ui9.RemoteAuthorizationContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableDispatch implements Function2 {
    public final int switchId;
    public final String label;
    public final Function0 content;
    public final int flags;

    public ComposableDispatch(String label, Function0 content, int flags, int switchId) {
        this.switchId = switchId;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.switchId;
        Composer composer = (Composer)composerArg;
        // Casting before the switch makes a non-Integer changed argument throw in every branch;
        // each branch then unboxes it without using the value.
        Integer changed = (Integer)changedArg;
        switch (id) {
            case 0: {
                changed.intValue();
                // flags | 1 marks the restarted call as forced; updateChangedFlags adapts the
                // remaining captured bits for the new invocation.
                ServiceDetailsKt.TextActionRow(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                TextActionKt.TextAction(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                RemoteAuthorizationScreenKt.RemoteAuthorizationScreen(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                RemoteAuthorizationContentKt.RemoteAuthorizationContent(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                ActionItemKt.ActionItem(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                changed.intValue();
                ActionLinkKt.ActionLink(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Every switchId outside 0 to 5 lands here and renders ActionRow.
            default: {
                changed.intValue();
                ActionRowKt.ActionRow(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

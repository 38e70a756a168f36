/*
 * Re-invokes SubscriptionsScreen with the VehicleState, the three slot callbacks and the flags
 * captured at construction, and returns Unit. Both index branches make the same call, so index
 * does not change the outcome.
 */
package app.ui.content4;

import app.vehicle9.VehicleState;

import app.ui10.SubscriptionsScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SlotLayoutAction implements Function2 {

    public final int index;
    public final VehicleState owner;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final Function0 bottomSlot;
    /**
     * Changed flags recorded when this lambda was created and reused on every invoke.
     */
    public final int flags;

    public SlotLayoutAction(final VehicleState owner, final Function0 leadingSlot, final Function0 trailingSlot, final Function0 bottomSlot, final int flags, final int index) {
        this.index = index;
        this.owner = owner;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.bottomSlot = bottomSlot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        switch (this.index) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                ((Integer) integer).getClass();
                // The Integer argument is only checked for type and null. The saved flags get
                // their lowest bit set, so 6 becomes 7, and then pass through updateChangedFlags
                // to form the flags handed on.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionsScreenKt.SubscriptionsScreen(this.owner, this.leadingSlot, this.trailingSlot, this.bottomSlot, composer2, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer4 = (Composer) composer;
                ((Integer) integer).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionsScreenKt.SubscriptionsScreen(this.owner, this.leadingSlot, this.trailingSlot, this.bottomSlot, composer4, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

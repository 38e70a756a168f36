/*
 * Restart lambda for GuestUsersContent. It captures the state, modifier, enabled flag, two
 * callbacks and both changed-flag words. When Compose invokes it with a composer, it calls
 * GuestUsersContent again with those values. Both variant branches make the same call.
 */
package app.ui.screens2;

import kotlin.Unit;

import app.screens2.GuestUsersScreenKt;
import app.session6.AvailabilityState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GuestsScreenLambda implements Function2 {
    public final int variant;
    public final AvailabilityState $state;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onAddGuest;
    public final Function0 $onManageGuests;
    /**
     * First changed-flags word of the original call; only this word is refreshed through
     * updateChangedFlags.
     */
    public final int $changed;
    /**
     * Second flags word, passed back unchanged.
     */
    public final int $changed1;

    public GuestsScreenLambda(AvailabilityState availabilityState, Modifier modifier, boolean z, Function0 function0, Function0 function02, int i, int i2, int i3) {
        // Stored from the last constructor argument, though both branches behave the same.
        this.variant = i3;
        this.$state = availabilityState;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$onAddGuest = function0;
        this.$onManageGuests = function02;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get their lowest bit set and then pass through
                // updateChangedFlags to give the value for the restarted call; the Integer
                // argument is only unboxed.
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                GuestUsersScreenKt.GuestUsersContent(this.$state, this.$modifier, this.$enabled, this.$onAddGuest, this.$onManageGuests, composer, iE0, this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                GuestUsersScreenKt.GuestUsersContent(this.$state, this.$modifier, this.$enabled, this.$onAddGuest, this.$onManageGuests, composer, iE0, this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restartable composable call site: a Function2 that captures every argument of one of five
 * composables and, when invoked with a Composer and an int, replays the call to the composable
 * picked by kind. The three constructors fill the same generic slots, so which field holds which
 * argument depends on kind, and the casts in invoke undo that. Each call forwards flags with bit 0
 * set through updateChangedFlags and passes changed on untouched.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ChallengesUiState;
import app.account.PageState;
import app.billing.session.QuadaRiaScreens;
import app.dashboard2.DatePickerState;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import kotlin.Unit;
import app.main.viewmodel.SettingsViewState;
import androidx.compose.runtime.Composer;
import app.ui.theme.VehicleStatusCardKt;
import app.ui10.LoyaltyProgramScreenKt;
import app.ui10.RewardsScreensKt;
import app.ui9.WelviViaComposables;
import app.vehicle.ViewState;
import androidx.compose.ui.Modifier;

import java.time.LocalDate;

public final class ComposeBlock implements Function2 {
    // Selects which composable invoke() forwards the stored arguments to
    public final int kind;
    /**
     * First argument of the target composable; its type depends on kind, e.g. ViewState for kind 1
     * or a Function1 for the date picker.
     */
    public final Object receiver;
    /**
     * Generic slot despite its name: Modifier for kind 1, Function1 for kinds 2 and 3, Function0
     * for kind 0, String for the date picker.
     */
    public final Object owner;
    /**
     * Passed as the second composable argument in every case except kind 1, where it comes third
     * after the modifier.
     */
    public final Function0 block;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Raw changed bits from the caller, forwarded as is; only flags gets bit 0 set.
     */
    public final int flags;
    public final int changed;

    /**
     * Fixes kind 1 (VehicleStatusCard) and keeps the modifier in owner.
     */
    public ComposeBlock(ViewState receiver, Modifier owner, Function0 block, Function0 verticalArrangement, Function0 horizontalAlignment, Function0 headerText, Function0 userList, int flags, int changed) {
        this.kind = 1;
        this.receiver = receiver;
        this.owner = owner;
        this.block = block;
        this.arg1 = verticalArrangement;
        this.arg2 = horizontalAlignment;
        this.arg3 = headerText;
        this.arg4 = userList;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind 2; stores scheduleText in arg4, contentText in owner and slideOffset in arg3,
     * which case 2 reads back in the order arg1, arg2, arg4, owner, arg3.
     */
    public ComposeBlock(ChallengesUiState receiver, Function0 block, Function0 modifier, Function0 state, Function1 scheduleText, Function1 contentText, Function0 slideOffset, int flags, int changed) {
        this.kind = 2;
        this.receiver = receiver;
        this.block = block;
        this.arg1 = modifier;
        this.arg2 = state;
        this.arg4 = scheduleText;
        this.owner = contentText;
        this.arg3 = slideOffset;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Caller chooses kind, so the slot types must match what that case casts, or invoke throws
     * ClassCastException; kinds other than 0 to 3 all reach the date picker.
     */
    public ComposeBlock(Object receiver, Function0 block, Object arg1, Object arg2, Object arg3, Object arg4, Object owner, int flags, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.block = block;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.owner = owner;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case unboxes obj2 without using it, so a null there throws NullPointerException.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR with 1 sets the lowest bit first, e.g. flags 6 becomes 7 before
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                QuadaRiaScreens.showMenuContent((SettingsViewState) this.receiver, this.block, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg4, (Function0) this.owner, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VehicleStatusCardKt.VehicleStatusCard((ViewState) this.receiver, (Modifier) this.owner, this.block, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg4, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoyaltyProgramScreenKt.loyaltyProgramContent((ChallengesUiState) this.receiver, this.block, (Function0) this.arg1, (Function0) this.arg2, (Function1) this.arg4, (Function1) this.owner, (Function0) this.arg3, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RewardsScreensKt.RewardsContent((PageState) this.receiver, this.block, (Function1) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Function1) this.owner, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 3, for example 4, ends here.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WelviViaComposables.ShowDatePickerDialog((Function1) this.receiver, this.block, (LocalDate) this.arg1, (DatePickerState) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.owner, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}

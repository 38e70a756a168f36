/*
 * Restarts one of seven composables that each take three captured arguments plus a composer and
 * flags. A constructor stores the arguments as state, first and second. invoke casts them to the
 * types the chosen composable expects and passes them in that composable's order, with flags
 * rebuilt from the captured changed value. A mismatch between the variant and the stored argument
 * types shows up only at invoke time, as a ClassCastException.
 */
package app.spin.ui;

import retry.ComposeRetryTarget;

import app.screens2.ChipsScreensKt;
import app.screens2.DirectionMapper;
import app.screens2.EnergyBannerComposables;
import app.screens2.FuelUiKt;
import app.screens2.GuestUserScreens;
import app.screens2.NavScreens;
import app.screens2.VehicleServicesKt;
import app.biometric.SpinState;
import app.checkout2.ScreenState;

import app.places3.ChipsState;
import energy.EnergyBannerState;
import app.session6.GuestUsersState;
import media.BffRetrofitQualifier;
import app.lanvezo.overview2.TariffDetails;
import tordelin.connection.ActionTask;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class EffectLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object state;
    public final Object first;
    public final Object second;
    public final int changed;

    public EffectLambda(Object state, Object first, Object second, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The second constructor takes the arguments in state, second, first order and requires first
     * to be a Function0. It stores them in the same fields as the other constructor, so invoke
     * cannot tell which one built the instance.
     */
    public EffectLambda(Object state, Object second, kotlin.jvm.functions.Function0 first, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) flagsArg;
        switch (this.variant) {
            case 0: {
                num.intValue();
                // Setting bit 0 before updateChangedFlags marks the restart as forced; for changed
                // 4 the word passed on starts as 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleServicesKt.BiometricSpinItems((SpinState) this.state, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // getClass and intValue serve only as null checks on the incoming flags; their
                // results are never used.
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuestUserScreens.GuestUsersContent((GuestUsersState) this.state, (BffRetrofitQualifier) this.first, (kotlin.jvm.functions.Function1) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order differs here: second is passed before first, as the String, and
                // first must be an ActionTask.
                DirectionMapper.mapDetails((TariffDetails) this.state, (String) this.second, (ActionTask) this.first, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EnergyBannerComposables.StatusBanner((EnergyBannerState) this.state, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavScreens.NavigationHost((ComposeRetryTarget) this.state, (Modifier) this.first, (String) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Again second precedes first: second is the ScreenState and first the Function0.
                FuelUiKt.HandleErrorEffect((ComposeRetryTarget) this.state, (ScreenState) this.second, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Default branch, for variant 6 and any unlisted value, draws ChipsSection with state,
            // first as the selection function and second as the Modifier.
            default: {
                num.intValue();
                ChipsState chipsState = (ChipsState) this.state;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                int i = this.changed | 1;
                ChipsScreensKt.ChipsSection(chipsState, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

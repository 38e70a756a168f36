/*
 * Restarts one of a fixed set of parameterless composables when the Compose runtime re-invokes a
 * recompose scope. An instance captures the caller's changed flags and a variant number. invoke
 * casts its two arguments to a Composer and an Integer, picks the target composable by variant,
 * and calls it with the same composer and with flags rebuilt from the captured value. Every branch
 * returns Unit, so the object fits the two-argument function shape that recompose-scope update
 * callbacks take.
 */
package app.spin.ui;

import app.screens2.AuthScreenKt;
import app.screens2.BackupScreensKt;
import app.screens2.GuestUsersScreenKt;
import app.screens2.GuestUserScreens;
import app.screens2.OnboardingScreensKt;
import app.screens2.OverviewScreensKt;
import app.screens2.ScreenRhoContent;
import app.screens2.DealerScreensKt;
import app.screens2.ChangeAuthModeScreen;
import app.screens2.DriveScreenKt;
import app.screens2.FuelUiKt;
import app.screens2.MapFavouritesScreenKt;
import app.screens2.DetailScreens;
import app.screens2.PlaceSearchScreensKt;
import app.screens2.SpinAndFuelScreens;
import app.screens2.StatusScreens;
import app.screens2.SpeedScreenKt;
import app.screens2.TariffComponents;
import app.screens2.VehicleServicesKt;

import app.maps.ui.MapScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Immutable: both fields are final and set once, so one instance can be handed to the runtime and
 * invoked any number of times with the same result.
 */
public final class ActionScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 27 name specific composables, and any other
     * value, including 28 or a negative number, falls to the default branch that renders the speed
     * screen.
     */
    public final int variant;
    /**
     * Changed flags the composable received on its original call; invoke never uses the incoming
     * Integer for the forwarded flags, only this value.
     */
    public final int changed;

    /**
     * Parameters arrive as changed first, then variant, the reverse of the field order; swapping
     * them at a call site would select a screen by the flag value and pass the variant as flags.
     */
    public ActionScreenLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Casts fail with ClassCastException if the runtime passes anything other than a Composer
        // and an Integer.
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) flagsArg;
        switch (this.variant) {
            case 0:
                // The unboxed value is discarded; the call only makes a null Integer throw
                // NullPointerException before anything is drawn.
                num.intValue();
                // Setting bit 0 with changed | 1 marks the restart as forced for the Compose
                // runtime, and updateChangedFlags adjusts the word for re-entry; for example a
                // captured changed of 0 becomes 1 before adjustment, and 6 becomes 7.
                OnboardingScreensKt.BiometricsSetupPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                num.intValue();
                BackupScreensKt.BackupScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                num.intValue();
                VehicleServicesKt.EmptyScaffold(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                // Variants 3 and 4 both restart BiometricSpinRoute, so either number reaches the
                // same screen.
                VehicleServicesKt.BiometricSpinRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                num.intValue();
                VehicleServicesKt.BiometricSpinRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                num.intValue();
                SpinAndFuelScreens.SpinPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                num.intValue();
                OverviewScreensKt.OverviewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                num.intValue();
                OverviewScreensKt.OverviewContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                num.intValue();
                OverviewScreensKt.Header(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 9:
                num.intValue();
                TariffComponents.Headline(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                // Here getClass replaces intValue as the null check on the flags argument; the
                // effect is the same, a NullPointerException for null, and the value itself is not
                // read.
                num.getClass();
                TariffComponents.LegalText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                num.intValue();
                AuthScreenKt.AuthScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                num.intValue();
                GuestUsersScreenKt.GuestUsersPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 13:
                num.intValue();
                GuestUserScreens.GuestUsersRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 14:
                num.intValue();
                ScreenRhoContent.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 15:
                num.intValue();
                DealerScreensKt.EmptyStateMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 16:
                num.intValue();
                ChangeAuthModeScreen.showResponseResult(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 17:
                num.intValue();
                DriveScreenKt.DeepLinkRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 18:
                num.intValue();
                FuelUiKt.FuelScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 19:
                num.intValue();
                MapFavouritesScreenKt.MapFavouritesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 20:
                num.intValue();
                // Variants 20 and 21 both restart DetailScreens.Screen.
                DetailScreens.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 21:
                num.intValue();
                DetailScreens.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 22:
                num.intValue();
                DetailScreens.Placeholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 23:
                num.intValue();
                // Variants 23 and 24 reach composables in app.maps.ui instead of app.screens2.
                MapScreenKt.MapScaffoldContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 24:
                num.intValue();
                MapScreenKt.MapEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 25:
                num.intValue();
                PlaceSearchScreensKt.placeSearchRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 26:
                num.intValue();
                PlaceSearchScreensKt.placeholderList(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 27:
                num.intValue();
                StatusScreens.Placeholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // Catch-all branch: variant 28, and any value outside 0 to 27, renders
            // SpeedScreenKt.renderScreen, so a mistyped variant draws this screen rather than
            // failing.
            default:
                num.intValue();
                SpeedScreenKt.renderScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

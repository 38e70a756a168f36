/*
 * Packages one of several composable calls that each take a single Modifier, as a Function2 of a
 * Composer and an int, so the same call can be issued again later. The constructor stores the
 * modifier, the caller's changed flags and a case number. invoke switches on that number,
 * recomputes the flags and calls the chosen composable with the stored modifier and the composer
 * it was handed. No field changes after construction, so a given instance always calls the same
 * target with the same modifier.
 */
package app.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.screens2.ChargingSessionDetail;
import app.screens2.DealerScreensKt;
import app.screens2.HowToVideosComposables;
import app.screens2.SpinAndFuelScreens;
import app.screens2.StatusScreenKt;
import app.screens2.TestDriveDealersScreen;
import app.screens2.TestDriveScreens;
import app.ui.theme.VehicleStatusCardKt;
import app.ui9.CheckboxRenderer;
import app.ui9.PlugChargeScreens;
import app.ui9.SettingsItems;
import app.ui10.LoyaltyScreensKt2;
import app.ui10.QrScannerScreens;
import app.ui10.RewardsInfoSection;
import app.ui10.ScreenBanner;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposableCall implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int caseId;

    /**
     * The caller's flags. No branch passes them on as stored: each one first sets bit 0 and then
     * runs them through updateChangedFlags.
     */
    public final int changed;

    /**
     * Handed unchanged to whichever composable the case selects.
     */
    public final Modifier composable;

    /**
     * The argument order is modifier, flags, case number. Swapping the two ints still compiles but
     * quietly picks a different branch and different flags.
     */
    public ComposableCall(Modifier composable, int changed, int caseId) {
        this.caseId = caseId;
        this.composable = composable;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException. Every branch
     * returns Unit.INSTANCE, so the result carries no information.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Composer composer = (Composer) obj;
        switch (i) {
            // Cases that begin with intValue() unbox the second argument without using it, so they
            // throw if it is null or not a Number. Branches such as 2, 9 and 10 skip that step and
            // accept anything in that position.
            case 0:
                ((Number) obj2).intValue();
                // Example: with changed = 4, the value 4 | 1 = 5 reaches updateChangedFlags. With
                // changed = 5 the OR leaves it at 5, so a bit that is already set does no harm.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxRenderer.renderCheckbox(this.composable, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Case 1 makes exactly the same call as case 0. The same holds for 3 and 4, 5 and 6, 7
            // and 8, 11 and 12, 13 and 14, 15 and 16, 18 and 19, 20 and 21, 22 and 23, and 27 and
            // 28, so either number of a pair behaves identically.
            case 1:
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxRenderer.renderCheckbox(this.composable, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Case 2 calls renderCheckboxContent rather than renderCheckbox. It is the only
            // CheckboxRenderer case that leaves the second argument unread.
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.composable;
                CheckboxRenderer.renderCheckboxContent(modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsItems.showMijnPortalItem(this.composable, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsItems.showMijnPortalItem(this.composable, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlugChargeScreens.servicePanel(this.composable, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlugChargeScreens.servicePanel(this.composable, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TestDriveDealersScreen.DealersContent(this.composable, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TestDriveDealersScreen.DealersContent(this.composable, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                // From this case on, several branches copy the modifier into a local before the
                // call. This is the same as passing the field directly.
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.composable;
                TestDriveDealersScreen.DealersOverview(modifier2, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.composable;
                StatusScreenKt.StatusScreen(modifier3, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = this.composable;
                SpinAndFuelScreens.MapsSection(modifier4, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier5 = this.composable;
                SpinAndFuelScreens.MapsSection(modifier5, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier6 = this.composable;
                ChargingSessionDetail.FilterRoute(modifier6, composer, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier7 = this.composable;
                ChargingSessionDetail.FilterRoute(modifier7, composer, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                ((Number) obj2).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DealerScreensKt.DealerSection(this.composable, composer, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                ((Number) obj2).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DealerScreensKt.DealerSection(this.composable, composer, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                ((Number) obj2).intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 17 differs from 15 and 16 only by calling ContentFrame instead of
                // DealerSection.
                DealerScreensKt.ContentFrame(this.composable, composer, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                ((Number) obj2).intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HowToVideosComposables.HowToVideosEntry(this.composable, composer, updateChangedFlags19);
                return Unit.INSTANCE;
            case 19:
                ((Number) obj2).intValue();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HowToVideosComposables.HowToVideosEntry(this.composable, composer, updateChangedFlags20);
                return Unit.INSTANCE;
            case 20:
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier8 = this.composable;
                TestDriveScreens.TestDriveScreen(modifier8, composer, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier9 = this.composable;
                TestDriveScreens.TestDriveScreen(modifier9, composer, updateChangedFlags22);
                return Unit.INSTANCE;
            case 22:
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier10 = this.composable;
                VehicleStatusCardKt.VehicleStatusCard(modifier10, composer, updateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier11 = this.composable;
                VehicleStatusCardKt.VehicleStatusCard(modifier11, composer, updateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier12 = this.composable;
                // CardSurface shares VehicleStatusCardKt with cases 22 and 23 but is a separate
                // composable.
                VehicleStatusCardKt.CardSurface(modifier12, composer, updateChangedFlags25);
                return Unit.INSTANCE;
            // Among cases 20 and up, only 25 unboxes the second argument before rendering.
            case 25:
                ((Number) obj2).intValue();
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenBanner.renderBanner(this.composable, composer, updateChangedFlags26);
                return Unit.INSTANCE;
            case 26:
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier13 = this.composable;
                QrScannerScreens.BackgroundVehicleImage(modifier13, composer, updateChangedFlags27);
                return Unit.INSTANCE;
            case 27:
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier14 = this.composable;
                LoyaltyScreensKt2.LoyaltyScreen(modifier14, composer, updateChangedFlags28);
                return Unit.INSTANCE;
            case 28:
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier15 = this.composable;
                LoyaltyScreensKt2.LoyaltyScreen(modifier15, composer, updateChangedFlags29);
                return Unit.INSTANCE;
            default:
                // Reached for 29 and above and for negative numbers alike. There is no error for
                // an unknown case, so a mistyped case number silently renders
                // RewardsInfoSection.Content.
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier16 = this.composable;
                RewardsInfoSection.Content(modifier16, composer, updateChangedFlags30);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps one of thirty parameterless composables in a Function2 that is called with a Composer and
 * an Integer. The variant fixed at construction picks the branch. Each call hands the composer to
 * that composable along with the stored changed bits, after setting the lowest bit and passing
 * them through updateChangedFlags. The Integer is only unboxed, never used, and every branch
 * returns Unit.INSTANCE. Neither field changes after construction, so one instance makes the same
 * call each time it is invoked.
 */
package app.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import a0.L_2;
import app.actions.BottomDrawerLayout;
import app.actions.ServicePartnerScreenKt;
import app.billing.session.QuadaRiaScreens;
import app.bridge.FirmwareUpdateScreenKt;
import app.capture.CaptureScreens;
import app.common.CommonScreens;
import app.ui9.BatteryLevelsUi;
import app.ui9.ZendaVoScreens;
import app.ui9.ComposeScreensKt;
import app.ui9.DeliveryScreenContent;
import app.ui9.Divider;
import app.ui9.FavouriteScreens;
import app.ui9.FeedbackScreens;
import app.ui9.OnboardingScreens;
import app.ui9.PhoneDetailsComponents;
import app.ui9.SampleScreens;
import app.ui9.ScannerScreens;
import app.ui9.SubscriptionComposables;
import app.ui9.SupportScreens;
import app.ui9.VehicleFeedbackContent;
import app.ui9.VehicleScreens3;
import app.ui9.PrivorioLocationKt;
import app.ui9.PrivorioOnboardingScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Holds no mutable state; the two final fields decide everything invoke does.
 */
public final class ActionInvoker implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Change bits given at construction. invoke ORs 1 into a copy, so with changed 6 the
     * composable receives updateChangedFlags(7) while this field stays 6.
     */
    public final int changed;

    /**
     * The boolean only selects this overload; its value is not stored, so the object matches one
     * built with ActionInvoker(changed, variant).
     */
    public ActionInvoker(int changed, int variant, boolean marker) {
        this.variant = variant;
        this.changed = changed;
    }

    /**
     * Casts p1 and p2 before branching, then runs exactly one composable. A null p2 throws
     * NullPointerException at the unboxing step in every branch, before the composable is reached.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Assigned only by the variant 14 branch; the other branches compute the same expression
        // inline.
        int flags;
        // Copied to a local once; variant is final, so the switch always sees the constructor's
        // value.
        int variant = this.variant;
        // A p1 that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) p1;
        // A p2 that is not an Integer fails here with ClassCastException.
        Integer number = (Integer) p2;
        // Example: variant 3 with changed 0 calls showHomeMenu(composer, updateChangedFlags(1)).
        // Variants outside 0 to 28, such as -1 or 40, fall through to the default branch.
        switch (variant) {
            case 0:
                // The unboxed value is discarded; the call only turns a null p2 into a
                // NullPointerException.
                number.intValue();
                CommonScreens.showSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                CommonScreens.showBadge(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                CaptureScreens.showPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                number.intValue();
                QuadaRiaScreens.showHomeMenu(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                number.intValue();
                FirmwareUpdateScreenKt.UpdateErrorMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                number.intValue();
                FirmwareUpdateScreenKt.InternetDisclaimer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                number.intValue();
                FeedbackScreens.FeedbackScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                number.intValue();
                FeedbackScreens.ScreenTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                number.intValue();
                PrivorioOnboardingScreens.OnboardingRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                number.intValue();
                PrivorioLocationKt.CopyHint(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                number.intValue();
                PrivorioLocationKt.Headline(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                number.intValue();
                DeliveryScreenContent.DeliveryScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                number.intValue();
                VehicleScreens3.showVehicleEditor(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                // getClass gives the same null check as intValue does in the other branches.
                number.getClass();
                ComposeScreensKt.ItemDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                number.intValue();
                // Same flags value as the inline form elsewhere, just held in a local before the
                // call.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.DrawerPreview(composer, flags);
                return Unit.INSTANCE;
            case 15:
                number.intValue();
                ScannerScreens.qrScannerScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                number.intValue();
                SupportScreens.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                number.intValue();
                Divider.showThickDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                number.intValue();
                Divider.showThinDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                number.intValue();
                ZendaVoScreens.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                number.intValue();
                FavouriteScreens.FavouritePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                number.intValue();
                BottomDrawerLayout.showWarning(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                number.intValue();
                SampleScreens.PreviewCards(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                number.intValue();
                SampleScreens.PreviewSettings(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                number.intValue();
                PhoneDetailsComponents.PreviewContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Same null check by getClass as in variant 13.
                number.getClass();
                BatteryLevelsUi.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                number.intValue();
                ServicePartnerScreenKt.showPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                number.intValue();
                SubscriptionComposables.SubscriptionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                number.intValue();
                OnboardingScreens.ChargerIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant not listed, negative values included, renders VehicleFeedbackScreen, so
            // an out-of-range value draws this screen instead of throwing.
            default:
                number.intValue();
                VehicleFeedbackContent.VehicleFeedbackScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores variant and changed as given, like the three-argument constructor but without the
     * boolean.
     */
    public ActionInvoker(int changed, int variant) {
        this.variant = variant;
        // The switch does not change the stored values: case 25 and the default both keep changed
        // exactly as passed.
        switch (variant) {
            case 25:
                {
                    L_2 scope = L_2.a;
                    this.changed = changed;
                    return;
                }
            default:
                {
                    L_2 scope = L_2.a;
                    this.changed = changed;
                    return;
                }
        }
    }
}

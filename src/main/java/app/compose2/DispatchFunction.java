/*
 * Wraps one of thirty composable calls in a single (Composer, changed) Function2 so the call can
 * be run again later with only a Composer. The constructor stores two call arguments, the caller's
 * changed-flags mask and a kind selector. invoke switches on kind, casts receiver and argument to
 * the types that branch needs, and calls the matching screen function. Kinds 0 through 28 each
 * pick a named case; every other value, negatives included, falls to the
 * ManualScreens.ManualErrorState default. All four fields are final, so one instance can be
 * invoked any number of times with the same inputs.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.backup.BackupListState;
import app.backup.BackupScreenState;
import app.booking2.MarketSpecificState;
import app.booking2.PickupState;
import app.bravelin.FeedbackState;
import app.compose3.UrlCallbackHandler;
import app.consent2.ConsentDialogState;
import app.consent2.ConsentLinkState;
import app.consent2.ConsentUiState;
import app.consent2.LegalState;
import app.consent2.LicenseContentState;
import app.feedback.FeedbackFormState;
import app.license.SubscriptionLicenseState;
import app.parking3.CheckboxSection;
import app.poi.ExpandedPrices;
import app.poi.PoiDetails;
import app.poi.PoiDetails3;
import app.poi.PriceTable;
import app.screens2.ChangeLanguageScreens;
import app.screens2.ConsentScreenKt;
import app.screens2.DataTrackingScreens;
import app.screens2.ManualScreens;
import app.screens2.ScreenDestinations;
import app.screens2.SettingsScreens;
import app.screens2.VehicleServicesKt;
import app.screens2.WindowScreens;
import app.ui.compose3.ChargingFilterScreenKt;
import app.ui9.WelviViaComponents;
import app.ui9.ComposeScreensKt;
import app.ui9.Divider;
import app.ui9.FeedbackScreens;
import app.ui9.FirmwareUpdateScreens;
import app.ui9.LicenseRouteScreens;
import app.ui9.OnboardingScreens;
import app.ui9.PopupContent;
import app.ui9.ReportScreenKt;
import app.ui9.ScreenLayouts2;
import app.ui9.ServiceScreens;
import app.ui9.SupportScreens;
import app.ui9.VehicleFeedbackContent;
import app.ui9.ViewModelKt;
import app.ui9.PrivorioScreens;
import app.ui9.PrivorioUi;
import app.viewmodel2.VehicleState;
import app.viewmodel7.PrivorioSettingsUiState;
import app.privorio.onboarding.AutomaticUpdateUiState;
import app.vehicle.health.State;
import welvivia.models.ChargingRecordItem;
import drive.CustomDriveAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import menu.MenuItemData;
import java.util.Arrays;

public final class DispatchFunction implements Function2 {
    /**
     * Picks the branch in invoke. It is fixed at construction and never checked, so a kind of 29
     * or 500 behaves exactly like the default case.
     */
    public final int kind;
    /**
     * First argument handed to the selected function. Its runtime type must match that branch's
     * cast or invoke throws ClassCastException: a FeedbackState for kinds 0 and 1, a PoiDetails3
     * for kinds 2 and 3, and so on. A null passes every cast unchanged.
     */
    public final Object receiver;
    /**
     * Second argument: a Function0, Function1 or Modifier in most branches, a MenuItemData for
     * kind 3, a Boolean for kind 7, a Function3 for kinds 11 and 15, and a String array for kind
     * 20.
     */
    public final Object argument;
    /**
     * Changed-flags mask captured when the instance was built; invoke derives the callee's flags
     * from this value alone.
     */
    public final int flags;

    /**
     * Parameter order (target, arg, flags, kind) differs from the field order. Because flags and
     * kind are both ints, swapping them at a call site compiles and quietly selects the wrong
     * branch.
     */
    public DispatchFunction(Object target, Object arg, int flags, int kind) {
        this.kind = kind;
        this.receiver = target;
        this.argument = arg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        switch (this.kind) {
            case 0: {
                // Each branch repeats this step: it sets bit 0 on the stored mask and passes the
                // result through updateChangedFlags. A change to how the callee's flags are
                // derived has to be made in all thirty branches. For a stored mask of 0x4,
                // updateChangedFlags receives 0x5.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                FeedbackScreens.FeedbackBanner((FeedbackState)this.receiver, (Function0)this.argument, currentComposer, value);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                FeedbackScreens.ShakeSettingsRow((FeedbackState)this.receiver, (Function1)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ComposeScreensKt.PageLayout((PoiDetails3)this.receiver, (Modifier)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int event = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ComposeScreensKt.DrawerTitle((PoiDetails3)this.receiver, (MenuItemData)this.argument, currentComposer, event);
                return Unit.INSTANCE;
            }
            case 4: {
                int event = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                SupportScreens.KeyValueList((PoiDetails)this.receiver, (Modifier)this.argument, currentComposer, event);
                return Unit.INSTANCE;
            }
            case 5: {
                int value = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Divider.PriceTableContent((PriceTable)this.receiver, (Function1)this.argument, currentComposer, value);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Divider.ExpandedPricesContent((ExpandedPrices)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // The receiver must be a String and the argument a Boolean; any other types fail
                // the casts here, before drawStatusMessage runs.
                PopupContent.drawStatusMessage((String)this.receiver, (Boolean)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                LicenseRouteScreens.LicenseStatusScreen((SubscriptionLicenseState)this.receiver, (Modifier)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                FirmwareUpdateScreens.FirmwareUpdateScreen((AutomaticUpdateUiState)this.receiver, (Function1)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                OnboardingScreens.OnboardingScreen((CustomDriveAvailability)this.receiver, (Function1)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // The receiver must be a Function2 and the argument a Function3; each is then cast
                // again before the call, so both casts have to succeed.
                ScreenLayouts2.ContentLayout((f_2)(Function2)this.receiver, (f_2)(Function3)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                VehicleFeedbackContent.FeedbackActions((FeedbackFormState)this.receiver, (Function1)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                int event = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                VehicleFeedbackContent.CategoryField((FeedbackFormState)this.receiver, (Function0)this.argument, currentComposer, event);
                return Unit.INSTANCE;
            }
            case 14: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ReportScreenKt.reportDetails((State)this.receiver, (Modifier)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // Both stored values must pass the Function3 check and the further cast. Case 11
                // differs in that its receiver is a Function2.
                ViewModelKt.SlotContent((f_2)(Function3)this.receiver, (f_2)(Function3)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 16: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // The argument is checked as a Function1 and must also be a UrlCallbackHandler. A
                // plain Function1 lambda passes the first cast and fails the second.
                UrlCallbackHandler urlHandler = (UrlCallbackHandler)(Function1)this.argument;
                WelviViaComponents.renderHistoryDetail((ChargingRecordItem)this.receiver, urlHandler, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 17: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PrivorioScreens.ContentPanel((PrivorioSettingsUiState)this.receiver, (Function1)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ServiceScreens.MarketSpecificSection((MarketSpecificState)this.receiver, (Function0)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PrivorioUi.DetailsContent((PickupState)this.receiver, (Function0)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                // A null argument makes arguments.length below throw NullPointerException. A
                // non-null array of another type fails this cast.
                String[] arguments = (String[])this.argument;
                // The call gets a fresh copy, so the callee cannot change the array held by this
                // instance. For example, {"a", "b"} becomes a new two-element array holding the
                // same two strings.
                String[] formatArgs = Arrays.copyOf(arguments, arguments.length);
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PrivorioUi.LabeledTexts((String)this.receiver, formatArgs, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 21: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                WindowScreens.ScreenContent((BackupScreenState)this.receiver, (Function0)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 22: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                VehicleServicesKt.BackupDetailContent((BackupListState)this.receiver, (Function1)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 23: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ChargingFilterScreenKt.optionList((CheckboxSection)this.receiver, (Function1)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 24: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                DataTrackingScreens.DataTrackingContent((ConsentLinkState)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 25: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // Cases 25 through 28 all call a function named ConsentContent, but each one lives
                // in a different class and takes a different state type. Which one runs depends
                // only on kind.
                ChangeLanguageScreens.ConsentContent((LegalState)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 26: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                SettingsScreens.ConsentContent((ConsentUiState)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 27: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ScreenDestinations.ContentScreen((LicenseContentState)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
            case 28: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ConsentScreenKt.ConsentContent((ConsentDialogState)this.receiver, (Function0)this.argument, currentComposer, flags);
                return Unit.INSTANCE;
            }
            // Catches every kind outside 0 to 28, so an out-of-range kind is never rejected. It
            // renders the manual error state, and the receiver must then be a VehicleState.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ManualScreens.ManualErrorState((VehicleState)this.receiver, (Function0)this.argument, currentComposer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

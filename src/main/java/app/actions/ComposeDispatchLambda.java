/*
 * Packs up to four captured values and a flags mask into one Function2 that the composer calls
 * back with (composer, changed) to rerun a composable. A constructor fills the four Object slots,
 * kind picks one of thirty switch branches in invoke, and that branch casts the slots to its
 * target's parameter types and calls it with the captured flags. The four constructors store their
 * arguments into the slots in different orders, and each branch reads the slots in its own order.
 * A constructor and a kind must therefore agree on which slot holds which value. No state changes
 * after construction.
 */
package app.actions;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.poi.DetailState;
import app.poi.PoiDetails;
import app.poi.State2;
import app.textfield.SwitchState;
import app.ui9.SupportScreens;
import app.ui9.FavouriteScreens;
import app.ui9.PhoneDetailsComponents;
import app.ui9.ScreenHelpers;
import app.ui9.AuthModeComposables;
import app.ui9.ReportScreenKt;
import app.ui9.ServiceScreens;
import app.ui9.VehicleScreens3;
import app.ui2.ServiceDetailsKt;
import app.ui7.ComposableScreens;
import app.ui7.NavigationScreen;
import app.ui7.ScreenStates;
import app.ui4.ServiceDetailsScreens;
import app.ui10.ComposeScreens;
import app.ui10.TestDriveFormKt;
import app.ui10.PrivorioFormsKt;
import app.ui10.TariffDetailsKt;
import app.ui10.CardScreens;
import app.ui10.ConsentComposables;
import app.ui10.PrivorioScreensKt;
import app.ui10.DepartureTimersScreen;
import app.ui10.DepartureTimerKt;
import app.screens2.TestDriveDealersScreen;
import app.screens2.PaymentCardScreensKt;
import app.screens2.PlaceDetailScreen;
import app.scanner.compose.ScannerComposablesKt;
import app.ui.compose3.ChargingFilterScreenKt;
import app.booking2.BookingState;
import app.booking2.ServiceDetailState;
import app.places2.PriceLevel;
import app.fuel.PaymentCard;
import app.flow.map.ControlState;
import app.parking3.ChargingPowerSection;
import dealer.state.DealerDetailsState;
import app.vehicle.health.State;
import app.zenredor.effects.ZendaVoState;
import app.climate3.ChargingLimitState;
import app.account.ActionModel;
import app.state5.ErrorInfo;
import app.error2.ExtendedErrorConfig;
import app.charging.ui2.DepartureState;
import app.charging.ui2.ChargingScreenState;
import app.velmetro.viewmodel.WakeUpState;
import app.dialog.DialogState;
import app.dialog.DialogUiState;
import app.serialization.InstantTimestamp;
import tordelin.connection.ActionTask;
import app.subscription.DocumentItem;
import app.dispatch5.CoverageState;
import app.compose3.UrlLauncherLambda;
import app.callbacks.ItemCallback;
import ui.loadingcontent.LoadingContentState;
import app.payment.PaymentFlowState;
import app.lanvezo.overview2.TariffDetails;

import java.util.List;

/**
 * Restartable composable lambda that forwards its captured arguments to one of several
 * composables; {@code kind} selects the target.
 */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Read only by the switch in invoke. The values 0 through 28 each have their own branch; every
     * other value, negative ones included, lands in the default branch.
     */
    public final int kind;
    /**
     * The slots are typed Object so that one class can carry the arguments of every branch. A slot
     * holding the wrong type is not caught at construction; it throws ClassCastException only when
     * invoke reaches that branch's cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The changed mask from the original call. Every branch sets its lowest bit with | 1 and
     * passes the result through updateChangedFlags, so a captured 8 goes in as 9.
     */
    public final int flags;

    /**
     * Stores second into third and third into second, while first and fourth keep their own slots.
     * Example: new ComposeDispatchLambda(a, b, c, d, f, 0) yields first=a, third=b, second=c,
     * fourth=d. Branch 0 reads first, third, second, fourth, which hands a, b, c, d to
     * DrawerContent in the order the caller wrote them.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Java picks this overload over the first constructor whenever the fourth argument's static
     * type is Function1, because it is the more specific match. It rotates the middle slots:
     * second goes to third, third goes to fourth and fourth goes to second. With arguments (a, b,
     * c, d), branch 11 reads first, third, fourth, second and again gets a, b, c, d.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, Function1 fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.second = fourth;
        this.flags = flags;
    }

    /**
     * Takes flags and kind first, and that leading pair of ints is what sets it apart from the
     * other overloads. Its mapping is second to fourth and fourth to second, with first and third
     * unchanged. So (f, k, a, b, c, d) leaves first=a, second=d, third=c and fourth=b.
     */
    public ComposeDispatchLambda(int flags, int kind, Object first, Object second, Function0 third, Function1 fourth) {
        this.kind = kind;
        this.first = first;
        this.second = fourth;
        this.third = third;
        this.fourth = second;
        this.flags = flags;
    }

    /**
     * Swaps the last two arguments: third is stored in fourth and fourth in third, with first and
     * second in place. For (a, b, c, d), branch 12 reads first, second, fourth, third and passes
     * a, b, c, d.
     */
    public ComposeDispatchLambda(Object first, Function1 second, Function1 third, Function fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
        this.flags = flags;
    }

    /**
     * The composer calls this with its Composer as p1 and a boxed Integer as p2. Each branch casts
     * p1, unboxes p2 without using the result, calls its target with the captured flags, and
     * returns Unit.INSTANCE once the target returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The selector is not range-checked. The branches map 0 to 28 one to one and send
        // everything else to default, and the slots are cast again on every call.
        switch (kind) {
            case 0:
                Composer p1k0 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 0 through 10, 17 through 20, 22 and 25 read the slots as first, third,
                // second, fourth. That is the order that undoes the first constructor's swap of
                // the middle slots.
                SupportScreens.DrawerContent(
                        (PoiDetails) first,
                        (SwitchState) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k0,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer p1k1 = (Composer) p1;
                ((Integer) p2).intValue();
                SupportScreens.SupportSection(
                        (PoiDetails) first,
                        (Modifier) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k1,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer p1k2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The two trailing slots are cast through Function2 and then to ComposableLambda.
                // A plain Function2 that is not a ComposableLambda therefore fails here with
                // ClassCastException.
                FavouriteScreens.FavouriteContent(
                        (State2) first,
                        (Function0) third,
                        (ComposableLambda) (Function2) second,
                        (ComposableLambda) (Function2) fourth,
                        p1k2,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer p1k3 = (Composer) p1;
                ((Integer) p2).intValue();
                PhoneDetailsComponents.BottomSheetContent(
                        (DetailState) first,
                        (SwitchState) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k3,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer p1k4 = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the first slot is a Modifier rather than a state object, and the two String
                // slots sit around the PriceLevel in second.
                PhoneDetailsComponents.HeaderItem(
                        (Modifier) first,
                        (String) third,
                        (PriceLevel) second,
                        (String) fourth,
                        p1k4,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer p1k5 = (Composer) p1;
                ((Integer) p2).intValue();
                // The first slot goes through Function0 and then ActionTask, so it must actually
                // be an ActionTask. The list and the two timestamps come from the other three
                // slots.
                ScreenHelpers.ExportPdfContent(
                        (ActionTask) ((Function0) first),
                        (List) third,
                        (InstantTimestamp) second,
                        (InstantTimestamp) fourth,
                        p1k5,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer p1k6 = (Composer) p1;
                ((Integer) p2).intValue();
                // The first slot is a Function2. Third and second go through Function3 and fourth
                // through Function2, and all three must then pass the ComposableLambda cast.
                AuthModeComposables.WeightedRowLayout(
                        (Function2) first,
                        (ComposableLambda) (Function3) third,
                        (ComposableLambda) (Function3) second,
                        (ComposableLambda) (Function2) fourth,
                        p1k6,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer p1k7 = (Composer) p1;
                ((Integer) p2).intValue();
                ReportScreenKt.reportContent(
                        (ZendaVoState) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        p1k7,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer p1k8 = (Composer) p1;
                ((Integer) p2).intValue();
                ScannerComposablesKt.ScannerContent(
                        (State) first,
                        (Function0) third,
                        (Function1) second,
                        (Function0) fourth,
                        p1k8,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer p1k9 = (Composer) p1;
                ((Integer) p2).intValue();
                ServiceDetailsKt.DetailsScreen(
                        (BookingState) first,
                        (Function0) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k9,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer p1k10 = (Composer) p1;
                ((Integer) p2).intValue();
                ServiceScreens.ServiceDetailContactInfo(
                        (ServiceDetailState) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        p1k10,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer p1k11 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 11, 13, 15 and 21 read first, third, fourth, second, which matches the
                // second constructor's rotation of the middle slots.
                TestDriveDealersScreen.DealerItem(
                        (ControlState) first,
                        (Modifier) third,
                        (Function0) fourth,
                        (Function1) second,
                        p1k11,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer p1k12 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 12, 14 and 23 read first, second, fourth, third, which matches the
                // fourth constructor's swap of the last two slots.
                ChargingFilterScreenKt.filterContent(
                        (ChargingPowerSection) first,
                        (Function1) second,
                        (Function1) fourth,
                        (Function0) third,
                        p1k12,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer p1k13 = (Composer) p1;
                ((Integer) p2).intValue();
                PaymentCardScreensKt.PaymentCardSelector(
                        (List) first,
                        (PaymentCard) third,
                        (Function0) fourth,
                        (Function1) second,
                        p1k13,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer p1k14 = (Composer) p1;
                ((Integer) p2).intValue();
                PlaceDetailScreen.ContactInfo(
                        (DealerDetailsState) first,
                        (Function1) second,
                        (Function1) fourth,
                        (Function1) third,
                        p1k14,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer p1k15 = (Composer) p1;
                ((Integer) p2).intValue();
                TestDriveFormKt.analyticsConsentDialog(
                        (DialogState) first,
                        (Function0) third,
                        (Function0) fourth,
                        (Function1) second,
                        p1k15,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer p1k16 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 16 and 24 read the slots in field order: first, second, third, fourth.
                ComposeScreens.DialogContent(
                        (DialogUiState) first,
                        (Function1) second,
                        (Function0) third,
                        (Function0) fourth,
                        p1k16,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer p1k17 = (Composer) p1;
                ((Integer) p2).intValue();
                PrivorioFormsKt.ErrorContent(
                        (ErrorInfo) first,
                        (ExtendedErrorConfig) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k17,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer p1k18 = (Composer) p1;
                ((Integer) p2).intValue();
                ServiceDetailsScreens.AddressSection(
                        (ActionModel) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        p1k18,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer p1k19 = (Composer) p1;
                ((Integer) p2).intValue();
                PrivorioScreensKt.LimitContent(
                        (ChargingLimitState) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        p1k19,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer p1k20 = (Composer) p1;
                ((Integer) p2).intValue();
                // Each callback slot is narrowed through its Function type to a concrete class:
                // ActionTask for third, ItemCallback for second and UrlLauncherLambda for fourth.
                // Any other lambda in those slots fails the cast here.
                TariffDetailsKt.showTariffDetails(
                        (DocumentItem) first,
                        (ActionTask) (Function0) third,
                        (ItemCallback) (Function1) second,
                        (UrlLauncherLambda) (Function1) fourth,
                        p1k20,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer p1k21 = (Composer) p1;
                ((Integer) p2).intValue();
                // The fourth slot must hold a Function2 and second a Function1, so a lambda object
                // built by the second constructor lands its fourth argument, typed Function1, in
                // second where this branch expects it.
                DepartureTimersScreen.timersContent(
                        (DepartureState) first,
                        (Function0) third,
                        (Function2) fourth,
                        (Function1) second,
                        p1k21,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer p1k22 = (Composer) p1;
                ((Integer) p2).intValue();
                DepartureTimerKt.DepartureTimerContent(
                        (Function0) first,
                        (ChargingScreenState) third,
                        (Function1) second,
                        (Function2) fourth,
                        p1k22,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer p1k23 = (Composer) p1;
                ((Integer) p2).intValue();
                CardScreens.CardActionsSheet(
                        (String) first,
                        (Function1) second,
                        (Function1) fourth,
                        (Function0) third,
                        p1k23,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer p1k24 = (Composer) p1;
                ((Integer) p2).intValue();
                // CoverageState is read from the fourth slot. If this lambda was built by the
                // third constructor, that value arrives as the constructor's second argument.
                ConsentComposables.ConsentContent(
                        (Modifier) first,
                        (Function1) second,
                        (Function0) third,
                        (CoverageState) fourth,
                        p1k24,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer p1k25 = (Composer) p1;
                ((Integer) p2).intValue();
                VehicleScreens3.drawWakeUpSettings(
                        (WakeUpState) first,
                        (Function0) third,
                        (Function1) second,
                        (Function1) fourth,
                        p1k25,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // From here on, the first slot is the receiver rather than an argument. Each branch
            // calls a method on it with third, fourth and second, then the Composer and the flags,
            // as the static branches do.
            case 26:
                Composer p1k26 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ScreenStates) first).showScreen(
                        (PaymentFlowState) third,
                        (LoadingContentState) fourth,
                        (Function1) second,
                        p1k26,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer p1k27 = (Composer) p1;
                ((Integer) p2).intValue();
                ((NavigationScreen) first).renderNavigationWithHost(
                        (TariffDetails) third,
                        (LoadingContentState) fourth,
                        (Function1) second,
                        p1k27,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Same receiver type and slot order as the default branch, but it calls showScreen
            // with a PaymentFlowState in third instead of showDialog with TariffDetails.
            case 28:
                Composer p1k28 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ComposableScreens) first).showScreen(
                        (PaymentFlowState) third,
                        (LoadingContentState) fourth,
                        (Function1) second,
                        p1k28,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 28. An out-of-range kind therefore still casts first
            // to ComposableScreens and calls showDialog.
            default:
                Composer p1k29 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ComposableScreens) first).showDialog(
                        (TariffDetails) third,
                        (LoadingContentState) fourth,
                        (Function1) second,
                        p1k29,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}

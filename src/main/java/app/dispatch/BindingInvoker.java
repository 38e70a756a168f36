/*
 * Packs three arguments for one of thirty composables into untyped slots named first, second and
 * third, and replays the call when the object is invoked as a Function2 with a Composer and an
 * Integer. The variant fixed at construction selects the branch. That branch casts each slot to
 * the type its composable expects and passes them with the composer and with flags built from the
 * stored changed bits, lowest bit set. Correctness rests on the creator storing the right kinds of
 * objects in the right slots for that variant, because nothing checks them until invoke runs.
 * Every branch returns Unit.INSTANCE.
 */
package app.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.actions.OnboardingPhotoUi;
import app.barcode.BarcodeAnalyzer;
import app.booking2.BookingState;
import app.booking2.ServiceBookingCardState;
import app.booking2.ServiceBookingState;
import app.booking2.ServiceState;
import app.charging7.ChargingAction;
import app.common.CommonScreens;
import app.compose.util.PreviewContext;
import app.consent2.ConsentState;
import app.consent2.LicenseListState;
import dealer.state.DealerErrorState;
import app.flow4.ContractState;
import app.history.MessageScreenState;
import app.meldenor.MeldeNorLoader;
import app.parking3.ScreenTitleState;
import app.poi.ChargerDetail;
import app.poi.ParkingDay;
import app.poi.PoiDetails;
import app.poi.PoiDetails2;
import app.poi.PoiDetails3;
import app.preview.PreviewSize;
import app.screens2.CameraPreviewUtils;
import app.screens2.ConsentScreens2;
import app.screens2.DealerScreensKt;
import app.screens2.ScreenComposables;
import app.state.ScreenState;
import app.subscription.SubscriptionUiState;
import app.textfield.SwitchState;
import app.ui.compose3.MapSheets;
import app.ui2.ServiceDetailsKt;
import app.ui9.AnimatedBox;
import app.ui9.AuthModeComposables;
import app.ui9.ComposeScreensKt;
import app.ui9.ComposeTextKt;
import app.ui9.DetailScreens;
import app.ui9.Divider;
import app.ui9.FirmwareUpdateScreens;
import app.ui9.ZensaniaScreensKt;
import app.ui9.ReportScreenKt;
import app.ui9.ScreenLayouts;
import app.ui9.ServiceDashboardScreens;
import app.ui9.SubscriptionComposables;
import app.ui9.SupportScreens;
import app.vehicle.health.State;
import app.vehicle.ui2.VehicleSheet;
import app.privorio.authmode.AuthModeState;
import app.privorio.onboarding.AutomaticUpdateUiState;
import java.util.List;
import map.MapTileSelectorComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import u0.W_2;
import androidx.compose.runtime.Composer;

/**
 * The fields are final, so each invoke repeats the same call with the same objects.
 */
public final class BindingInvoker implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Slot whose type depends on variant: ChargingAction for 0, a List for 1 and 10, a String for
     * 2 and 11, and a Modifier for 13, 15 and 28.
     */
    public final Object first;
    /**
     * Usually a callback: a Function0 for 0, 12, 20 and 22, and a Function1 for 3 and 19. Variant
     * 2 instead expects a List here and variant 11 a String.
     */
    public final Object second;
    /**
     * Often a Modifier, as for 2, 6, 7 and 23, or else a callback; variant 11 expects a
     * SwitchState here.
     */
    public final Object third;
    /**
     * Change bits fixed at construction; each invoke ORs 1 into a copy before calling
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Takes the slots in the order first, third, second: the second parameter lands in third and
     * the Function0 parameter in second. Variants 16 and 17 read second as a Function0 and third
     * as something else, which suits this layout.
     */
    public BindingInvoker(ScreenState state, Object third, Function0 second, int changed, int variant) {
        this.variant = variant;
        this.first = state;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fills the slots in parameter order and checks no types; a mismatched object fails only as a
     * ClassCastException when invoke casts it.
     */
    public BindingInvoker(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Only the selected branch's casts run, so the same objects can be valid for one variant and
     * throw under another. Casting a null slot succeeds, so null values reach the composable
     * rather than failing here.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // A p1 that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) p1;
        // A p2 that is not an Integer fails here with ClassCastException; a null one fails at the
        // intValue or getClass call in its branch.
        Integer number = (Integer) p2;
        // Example: variant 9 casts first to ParkingDay, second to String and third to Function1,
        // then calls showParkingTimes. Any variant outside 0 to 28 reaches the default branch,
        // which casts first to ContractState.
        switch (variant) {
            case 0:
                {
                    // Unboxing only makes a null p2 throw NullPointerException; the value is
                    // dropped, as in every branch.
                    number.intValue();
                    // Flags are recomputed from the unchanged field on every call, so repeated
                    // invokes pass the same value.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CommonScreens.showAction((ChargingAction) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // getClass is the null check here, standing in for intValue.
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    List list = (List) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Function1 onItemClick = (Function1) this.third;
                    ZensaniaScreensKt.ProductList(list, modifier, onItemClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Variant 2 is the only branch with a String first and a List second; variant
                    // 1's layout stored here would fail the first cast.
                    String title = (String) this.first;
                    List items = (List) this.second;
                    Modifier modifier = (Modifier) this.third;
                    DetailScreens.SectionList(title, items, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // ChargerDetail first, with two Function1 callbacks passed in slot order.
                    DetailScreens.DetailActions((ChargerDetail) this.first, (Function1) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Variants 4, 6 and 7 share the shape details, SwitchState, Modifier, but cast
                    // first to PoiDetails3, PoiDetails and PoiDetails2 respectively. The details
                    // object must be of the type its variant names.
                    ComposeScreensKt.SectionHeader((PoiDetails3) this.first, (SwitchState) this.second, (Modifier) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Same PoiDetails3 first slot as variant 4, but here second and third hold
                    // callbacks rather than a SwitchState and a Modifier.
                    ComposeScreensKt.PageContent((PoiDetails3) this.first, (Function0) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SupportScreens.HeaderFooterSection((PoiDetails) this.first, (SwitchState) this.second, (Modifier) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Divider.showDetails((PoiDetails2) this.first, (SwitchState) this.second, (Modifier) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PoiDetails2 poiDetails = (PoiDetails2) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Function1 onChargedClick = (Function1) this.third;
                    // Same PoiDetails2 first slot as variant 7, with a Modifier second and a
                    // callback third.
                    Divider.showPrices(poiDetails, modifier, onChargedClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ParkingDay parkingDay = (ParkingDay) this.first;
                    String text = (String) this.second;
                    Function1 onSelect = (Function1) this.third;
                    Divider.showParkingTimes(parkingDay, text, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Like variant 1, first holds a List, but the second slot is a String rather
                    // than a Modifier.
                    OnboardingPhotoUi.PhotoList((List) this.first, (String) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Two Strings, then a SwitchState; the String casts accept null, so a null
                    // slot reaches titledRow as null.
                    ScreenLayouts.titledRow((String) this.first, (String) this.second, (SwitchState) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SubscriptionComposables.LicenseStatusCard((SubscriptionUiState) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The Modifier sits in the first slot here, as it does for 15 and 28.
                    AuthModeComposables.PrivorioChangeAuthModeSection((Modifier) this.first, (AuthModeState) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The casts through Function3 and Function2 to ComposableLambda require each stored value to satisfy
                    // both types.
                    FirmwareUpdateScreens.weightedRow((ComposableLambda) (Function3) this.first, (ComposableLambda) (Function3) this.second, (ComposableLambda) (Function2) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Modifier modifier = (Modifier) this.first;
                    AutomaticUpdateUiState automaticUpdateUiState = (AutomaticUpdateUiState) this.second;
                    Function1 onToggle = (Function1) this.third;
                    // Same Modifier-first layout as 13, with an AutomaticUpdateUiState in the
                    // middle slot.
                    FirmwareUpdateScreens.FirmwareAutoUpdateSection(modifier, automaticUpdateUiState, onToggle, composer, flags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Slots are read out of order here: third supplies the Modifier, which is
                    // passed before second's Function0.
                    ReportScreenKt.reportBody((State) this.first, (Modifier) this.third, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MessageScreenState messageScreenState = (MessageScreenState) this.first;
                    Function1 onMessage = (Function1) this.third;
                    // Again out of slot order: third's Function1 goes before second's Function0.
                    AnimatedBox.AnimatedBoxContent(messageScreenState, onMessage, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposeTextKt.bookingCard((ServiceBookingCardState) this.first, (Modifier) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // BookingState first with two Function1 callbacks, the same shape variant 3
                    // has with ChargerDetail.
                    ServiceDetailsKt.ServiceNoticesSection((BookingState) this.first, (Function1) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Both callbacks go in slot order, second then third, as in variants 0, 12 and
                    // 22.
                    ServiceDashboardScreens.PartnerInfo((ServiceState) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ServiceDashboardScreens.ServiceHistoryList((ServiceBookingState) this.first, (Function0) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MapSheets.mapSheetContent((ScreenTitleState) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    DealerErrorState dealerErrorState = (DealerErrorState) this.first;
                    Function0 onClick = (Function0) this.second;
                    Modifier modifier = (Modifier) this.third;
                    // The Modifier comes last here, after the Function0 click handler.
                    DealerScreensKt.DealerButton(dealerErrorState, onClick, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ConsentState consentState = (ConsentState) this.first;
                    Function0 onAccept = (Function0) this.second;
                    Function0 onDecline = (Function0) this.third;
                    // Accept and decline callbacks come from second and third in that order;
                    // storing them the other way round would pass onDecline in the onAccept
                    // position.
                    ConsentScreens2.ConsentContent(consentState, onAccept, onDecline, composer, flags);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    LicenseListState licenseListState = (LicenseListState) this.first;
                    Function0 onBack = (Function0) this.second;
                    Function1 onSelect = (Function1) this.third;
                    ScreenComposables.EnterPriceContent(licenseListState, onBack, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // MeldeNorLoader first, with two Function1 callbacks in slot order.
                    VehicleSheet.drawerBody((MeldeNorLoader) this.first, (Function1) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PreviewContext previewContext = (PreviewContext) this.second;
                    W_2 previewState = (W_2) this.third;
                    // The analyzer in first and the two preview values are passed in slot order.
                    CameraPreviewUtils.AnalyzerPreview((BarcodeAnalyzer) this.first, previewContext, previewState, composer, flags);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    number.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PreviewSize previewSize = (PreviewSize) this.second;
                    Function1 onSizeChanged = (Function1) this.third;
                    CameraPreviewUtils.ScaledPreview((Modifier) this.first, previewSize, onSizeChanged, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    number.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Out of slot order, like 16 and 17: third's Function1 precedes second's
                    // Function0, so these two slots have the same layout as in variant 17.
                    MapTileSelectorComponents.showTileSheet((ContractState) this.first, (Function1) this.third, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

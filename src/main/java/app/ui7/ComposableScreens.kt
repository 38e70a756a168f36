/*
 * Gathers a long list of composable screen entry points behind one stateless singleton, so callers
 * can hold a single object wherever any of its sixteen interfaces is expected. Every override
 * except getDuration passes its arguments, in the same order and unchanged, to a function of the
 * same name on another object, and does no work of its own. getDuration alone computes a value,
 * reading the primary entry of the default semantic colors. The object keeps no fields, so calls
 * do not depend on one another and have no required order. Because every member is @Composable,
 * each can be called only from inside a composition.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.AccountScreens
import app.chargehistory.ChargeHistoryScreens
import app.chargehistory.detail.PublicWelviViaDetailUiState
import app.zendavo.ZendaVoScreens
import app.zendavo.addcard.AddZendaVoUiState
import app.zenredor.effects.CustomDriveAvailability
import app.commission.CommissionWithSpecs
import app.compose3.DialogHost
import app.consent.ConsentScreens
import app.dalmeto.presentation.ViewModelHost
import app.di.modules4.ScreenRenderer
import app.location.LocationScreens
import app.location.model.PrivorioLocationUiState
import app.navigation.commission.CommissionSpec
import app.navigation.graph.QuabeNex
import app.navigation2.ScreenActions
import app.onboarding.OnboardingUiState
import app.overview.OverviewUiState
import app.payment.PaymentOptionType
import app.lanvezo.LanveZoScreens
import app.lanvezo.overview2.TariffDetails
import app.lanvezo.tabs.QuavoMexUi
import app.lanvezo.viewmodel.InitialStateArgs
import app.remotecharging.RemoteChargingScreens
import app.remotestart.RemoteStartContent
import app.remotestop.RemoteStopUiState
import app.tariff.TariffScreens
import app.tariff.TariffUpgradeFollowUpSuccessState
import app.tariff3.TariffCommonContentUiState
import app.theme2.SemanticColorDefaults
import app.privorio.PrivorioScreens
import app.privorio.onboarding.AutomaticUpdateUiState
import app.privorio.parking.ParkingManeuver
import app.wizard.currency.WizardCurrencyState
import app.wizard.price.WizardEnterPriceUiState
import billing.address.BillingAddressUiState
import carddelivery.CardDeliveryAddressUiState
import consent.document.ConsentDocumentUiState
import coupons.presentation.ActionRouter
import coupons.presentation.CouponDialogs
import coupons.presentation.CouponScreens
import coupons.presentation.CouponSheets
import navigation.actions.ComposableContent
import ui.loadingcontent.LoadingContentState
import privorio.authmode.PrivorioAuthMode

// Implements all screen interfaces by forwarding each call to the matching default implementation.
object ComposableScreens : DialogHost, ScreenRenderer, ComposableContent, ScreenActions, ZendaVoScreens,
    LanveZoScreens, CouponScreens, CouponDialogs, TariffScreens, PrivorioScreens, RemoteChargingScreens,
    AccountScreens, ChargeHistoryScreens, ConsentScreens, CouponSheets, LocationScreens {
    /**
     * Both router and host are nullable and go to CouponContent as given. No fallback is chosen
     * here, so a null from the caller reaches the coupon code as null.
     */
    @Composable
    override fun ShowHostedContent(
        router: ActionRouter?,
        host: ViewModelHost?
    ) {
        CouponContent.ShowHostedContent(router, host)
    }

    /**
     * The event parameter is typed (Any) -> Unit here and in most overrides below. Any event value
     * therefore compiles, and only the receiving object decides which event types it handles or
     * ignores.
     */
    @Composable
    override fun ShowDialog(
        details: TariffDetails?,
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // A null details value reaches LanveZoContent unchanged; only uiState is guaranteed
        // non-null here.
        LanveZoContent.ShowDialog(details, uiState, event)
    }

    /**
     * The state is a RemoteStartContent, but the call goes to ConsentComponentRenderer, not to a
     * remote-start object. Editing ConsentComponentRenderer.showSettingsPanel changes what this
     * entry point draws.
     */
    @Composable
    override fun showSettingsPanel(
        uiState: RemoteStartContent,
        event: (Any) -> Unit
    ) {
        ConsentComponentRenderer.showSettingsPanel(uiState, event)
    }

    @Composable
    override fun ShowListItem(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        OnboardingContent.ShowListItem(uiState, event)
    }

    /**
     * StubScreens also receives ShowSpinner, ShowCards, ShowPlaceholder, navigateWithResult,
     * ShowFooterActions, ShowToolbar, ShowMenu and ShowBanner. Changing that object affects all
     * nine entry points at once.
     */
    @Composable
    override fun ShowTimeline(
        uiState: QuabeNex,
        event: (Any) -> Unit
    ) {
        StubScreens.ShowTimeline(uiState, event)
    }

    /**
     * ContentRenderer is the target here and for RenderBody, ShowInfoRow, renderDialog,
     * ShowStatus, ShowEmptyState, ShowRating, ShowAuthMode and RenderOverlay.
     */
    @Composable
    override fun ShowTopBar(
        uiState: TariffCommonContentUiState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.ShowTopBar(uiState, event)
    }

    /**
     * Unlike every other member, this one does not forward a call; it returns a Color. The value
     * is the primary field of SemanticColorDefaults.defaultSemanticColors(), read again on each
     * call. Any change to that default palette therefore changes what callers get here.
     */
    @Composable
    override fun getDuration(): Color = SemanticColorDefaults.defaultSemanticColors().primary

    @Composable
    override fun RenderBody(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.RenderBody(uiState, event)
    }

    /**
     * Only the event callback is passed, with no state object. Whatever this entry point shows
     * depends entirely on StubScreens.ShowSpinner.
     */
    @Composable
    override fun ShowSpinner(event: (Any) -> Unit) {
        StubScreens.ShowSpinner(event)
    }

    @Composable
    override fun ShowBottomBar(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // ScreenStates is the busiest target in this object. It handles bottom bar, tab row,
        // search bar, footer, toggle row, snackbar, list, pager, upgrade success, progress,
        // notice, radio, RenderList, carousel, report and tooltip.
        ScreenStates.ShowBottomBar(uiState, event)
    }

    @Composable
    override fun ShowTabRow(
        uiState: AutomaticUpdateUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowTabRow(uiState, event)
    }

    @Composable
    override fun ShowCards(
        uiState: PublicWelviViaDetailUiState,
        event: (Any) -> Unit
    ) {
        StubScreens.ShowCards(uiState, event)
    }

    @Composable
    override fun ShowSearchBar(
        uiState: BillingAddressUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowSearchBar(uiState, event)
    }

    @Composable
    override fun ShowFilterChips(
        uiState: OnboardingUiState,
        event: (Any) -> Unit
    ) {
        // ZendaVoContent gets an OnboardingUiState here, and a LoadingContentState in
        // ShowCheckbox.
        ZendaVoContent.ShowFilterChips(uiState, event)
    }

    @Composable
    override fun ShowAvatar(
        paymentOption: PaymentOptionType?,
        event: (Any) -> Unit
    ) {
        // paymentOption is nullable and is not checked. PaymentContent.ShowAvatar must cope with
        // null itself.
        PaymentContent.ShowAvatar(paymentOption, event)
    }

    @Composable
    override fun ShowHeader(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        TariffContent.ShowHeader(uiState, event)
    }

    @Composable
    override fun ShowFooter(
        uiState: CardDeliveryAddressUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowFooter(uiState, event)
    }

    @Composable
    override fun ShowInfoRow(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.ShowInfoRow(uiState, event)
    }

    @Composable
    override fun setVisible(visible: Boolean) {
        PrivorioContent.setVisible(visible)
    }

    /**
     * The state here is a bare Boolean, not a ui-state object, and it travels with the event
     * callback to ScreenStates.
     */
    @Composable
    override fun ShowToggleRow(
        visible: Boolean,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowToggleRow(visible, event)
    }

    @Composable
    override fun showTextField(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        TariffContent.showTextField(uiState, event)
    }

    @Composable
    override fun ShowSnackbar(
        uiState: ConsentDocumentUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowSnackbar(uiState, event)
    }

    @Composable
    override fun ShowList(
        uiState: AutomaticUpdateUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowList(uiState, event)
    }

    /**
     * There is no event callback, so this entry point cannot report user actions back. Both the
     * maneuver and the args may be null and reach ContentRenderer unchanged.
     */
    @Composable
    override fun renderDialog(
        maneuver: ParkingManeuver?,
        args: InitialStateArgs?
    ) {
        ContentRenderer.renderDialog(maneuver, args)
    }

    @Composable
    override fun showDivider(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // AccountContent receives only this call in the whole object.
        AccountContent.showDivider(uiState, event)
    }

    @Composable
    override fun ShowPager(
        uiState: WizardEnterPriceUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowPager(uiState, event)
    }

    @Composable
    override fun ShowPlaceholder(
        uiState: WizardCurrencyState,
        event: (Any) -> Unit
    ) {
        StubScreens.ShowPlaceholder(uiState, event)
    }

    @Composable
    override fun ShowSheet(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // ChargeHistoryContent also serves ShowDropdown and ShowHistory, all three with
        // LoadingContentState.
        ChargeHistoryContent.ShowSheet(uiState, event)
    }

    @Composable
    override fun ShowStatus(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.ShowStatus(uiState, event)
    }

    @Composable
    override fun ShowCheckbox(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ZendaVoContent.ShowCheckbox(uiState, event)
    }

    /**
     * Both specs are nullable and keep their positions: spec first, otherSpec second. Swapping the
     * arguments at a call site would swap their roles in TariffContent.ShowSpecs.
     */
    @Composable
    override fun ShowSpecs(
        spec: CommissionSpec?,
        otherSpec: CommissionSpec?
    ) {
        TariffContent.ShowSpecs(spec, otherSpec)
    }

    @Composable
    override fun ShowUpgradeSuccess(
        uiState: TariffUpgradeFollowUpSuccessState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowUpgradeSuccess(uiState, event)
    }

    @Composable
    override fun ShowWelviVia(
        uiState: QuavoMexUi,
        event: (Any) -> Unit
    ) {
        ConsentComponentRenderer.ShowWelviVia(uiState, event)
    }

    @Composable
    override fun ShowProgress(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowProgress(uiState, event)
    }

    @Composable
    override fun ShowEmptyState(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.ShowEmptyState(uiState, event)
    }

    /**
     * Nothing is returned here. The only way back to the caller is the onClose lambda, which
     * StubScreens receives as given and may invoke or not.
     */
    @Composable
    override fun navigateWithResult(onClose: () -> Unit) {
        StubScreens.navigateWithResult(onClose)
    }

    @Composable
    override fun RenderFooter(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // LocationContent is reached only through this call.
        LocationContent.RenderFooter(uiState, event)
    }

    @Composable
    override fun ShowFooterActions(event: (Any) -> Unit) {
        StubScreens.ShowFooterActions(event)
    }

    @Composable
    override fun ShowNotice(
        uiState: PrivorioLocationUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowNotice(uiState, event)
    }

    @Composable
    override fun ShowDropdown(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ChargeHistoryContent.ShowDropdown(uiState, event)
    }

    @Composable
    override fun ShowRadio(
        uiState: WizardEnterPriceUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowRadio(uiState, event)
    }

    @Composable
    override fun ShowSlider(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // RemoteChargingContent is reached only through this call.
        RemoteChargingContent.ShowSlider(uiState, event)
    }

    @Composable
    override fun ShowDetails(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // LanveZoContent handles this, ShowDialog, showSubtitle and showBadge.
        LanveZoContent.ShowDetails(uiState, event)
    }

    @Composable
    override fun ShowToolbar(event: (Any) -> Unit) {
        StubScreens.ShowToolbar(event)
    }

    @Composable
    override fun ShowRating(
        uiState: RemoteStopUiState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.ShowRating(uiState, event)
    }

    @Composable
    override fun RenderList(
        uiState: OverviewUiState,
        event: (Any) -> Unit
    ) {
        ScreenStates.RenderList(uiState, event)
    }

    @Composable
    override fun ShowAuthMode(
        uiState: PrivorioAuthMode,
        event: (Any) -> Unit
    ) {
        // The auth mode value itself is passed as the state, with no wrapping ui-state object.
        ContentRenderer.ShowAuthMode(uiState, event)
    }

    /**
     * content may be null, so PrivorioContent has to handle showing the card with nothing inside
     * it.
     */
    @Composable
    override fun ShowCard(
        visible: Boolean,
        content: (@Composable () -> Unit)?
    ) {
        PrivorioContent.ShowCard(visible, content)
    }

    /**
     * This call passes a retry lambda with no arguments instead of an event callback.
     * PrivorioContent decides when, or whether, retry runs.
     */
    @Composable
    override fun ShowSection(
        uiState: LoadingContentState,
        retry: () -> Unit
    ) {
        PrivorioContent.ShowSection(uiState, retry)
    }

    @Composable
    override fun ShowSummary(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        // BillingContent is reached only through this call.
        BillingContent.ShowSummary(uiState, event)
    }

    @Composable
    override fun ShowHistory(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ChargeHistoryContent.ShowHistory(uiState, event)
    }

    @Composable
    override fun ShowCarousel(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowCarousel(uiState, event)
    }

    @Composable
    override fun RenderOverlay(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ContentRenderer.RenderOverlay(uiState, event)
    }

    /**
     * A CustomDriveAvailability is passed as the state to ScreenStates.ShowReport, with no
     * conversion.
     */
    @Composable
    override fun ShowReport(
        uiState: CustomDriveAvailability,
        event: (Any) -> Unit
    ) {
        ScreenStates.ShowReport(uiState, event)
    }

    @Composable
    override fun showSubtitle(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        LanveZoContent.showSubtitle(uiState, event)
    }

    @Composable
    override fun ShowMenu(event: (Any) -> Unit) {
        StubScreens.ShowMenu(event)
    }

    @Composable
    override fun showTooltip(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        ScreenStates.showTooltip(uiState, event)
    }

    @Composable
    override fun showBadge(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        LanveZoContent.showBadge(uiState, event)
    }

    /**
     * TariffContent takes an AddZendaVoUiState here, alongside LoadingContentState in ShowHeader
     * and showTextField and the spec pair in ShowSpecs.
     */
    @Composable
    override fun ShowMarker(
        uiState: AddZendaVoUiState,
        event: (Any) -> Unit
    ) {
        TariffContent.ShowMarker(uiState, event)
    }

    /**
     * screen may be null while uiState is always required. PrivorioContent.ShowScreen receives the
     * three arguments in this order.
     */
    @Composable
    override fun ShowScreen(
        screen: CommissionWithSpecs?,
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        PrivorioContent.ShowScreen(screen, uiState, event)
    }

    @Composable
    override fun ShowBanner(event: (Any) -> Unit) {
        StubScreens.ShowBanner(event)
    }

    /**
     * OnboardingContent serves this call and ShowListItem, both with LoadingContentState.
     */
    @Composable
    override fun ShowAlert(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        OnboardingContent.ShowAlert(uiState, event)
    }

    /**
     * PaymentContent handles this drawer call as well as ShowAvatar. Here it gets a non-null
     * LoadingContentState, whereas ShowAvatar passes a nullable payment option.
     */
    @Composable
    override fun showDrawer(
        uiState: LoadingContentState,
        event: (Any) -> Unit
    ) {
        PaymentContent.showDrawer(uiState, event)
    }
}

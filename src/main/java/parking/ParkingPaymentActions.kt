package parking

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.net.request.UrlRequestInvoker
import app.parking.data.NewCardRedirect
import app.parking2.StoreRunner
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.ui10.toErrorState
import app.fuel.PaymentCard
import app.parking.data.ParkingStartParams
import app.ui10.formatDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import web.WebRequest
import kotlin.time.Duration

// The parking payment screen's actions (app.ui10's ParkingPaymentScreen, MeldeNorScreens.kt) on its view model.

/** An event of the app's shared event stream: the screen's data is loaded again (as pull to refresh). */
fun ParkingPaymentViewModel.onIntent() = onRefresh()

/** Opens the terms and conditions' page. */
fun ParkingPaymentViewModel.onOpenTermsAndConditionsLink(url: String) {
    viewModelScope.launch { OpenUrlJob(this@onOpenTermsAndConditionsLink, url)() }
}

/**
 * Starts the session: where the place asks for a note, the first press shows the note prompt and the press in the
 * prompt starts it (the payment is submitted); elsewhere it starts at once.
 */
fun ParkingPaymentViewModel.onStartSession() {
    if (state.showNoteRequiredWarning && !state.showNoteRequired) {
        setState(state.copy(showNoteRequired = true))
        return
    }
    setState(state.copy(showNoteRequired = false))
    restartPayment()
}

/**
 * The card row's add button (the account has no card yet): the provider's card page, the account's payment url
 * (StoreRunner) with the new-card return links (NewCardRedirect), opened in a custom tab that expects the return deep
 * link; that link, an intent of the activity, loads the cards again (the screen's CollectEffect: [onIntent]), the new
 * one then offered. A page that cannot be had shows its error.
 */
fun ParkingPaymentViewModel.addNewCard() {
    viewModelScope.launch {
        val error = openProviderCardPage(feedbackRepository, settingsRepository, cardRepository)
        if (error != null) setState(state.copy(error = error.toErrorState(analytics)))
    }
}

/**
 * Opens the provider's card page: the account's payment url ([store]) with the new-card return links ([redirect]), in
 * a custom tab ([browser]) that expects the return deep link. The page's error when it cannot be had, else null.
 */
suspend fun openProviderCardPage(store: StoreRunner, redirect: NewCardRedirect, browser: UrlRequestInvoker): ErrorResult? {
    val page = FlowHelper.toFlow(store.invoke()).first { it is SuccessResult<*> || it is ErrorResult }
    if (page is ErrorResult) return page
    browser.requestWith(WebRequest(redirect.invoke((page as SuccessResult<*>).value as String), true, true, true, false)).first()
    return null
}

fun ParkingPaymentViewModel.onOpenDurationPicker() = setState(state.copy(showDurationPicker = true))

fun ParkingPaymentViewModel.onDismissDurationPicker() = setState(state.copy(showDurationPicker = false))

fun ParkingPaymentViewModel.onOpenCardSelector() = setState(state.copy(showCardSelector = true))

fun ParkingPaymentViewModel.onDismissCardSelector() = setState(state.copy(showCardSelector = false))

/** The card the session is paid with; the selector closes. */
fun ParkingPaymentViewModel.onSelectCard(card: PaymentCard) =
    setState(state.copy(selectedCard = card, showCardSelector = false))

/** The duration the driver picked (the session ends that long from its start); the picker closes and its price is asked. */
fun ParkingPaymentViewModel.onSelectTime(duration: Duration) {
    dateTime = null
    setState(state.copy(selectedDuration = duration, selectedDurationText = duration.formatDuration(analytics), showDurationPicker = false))
    // The price of parking that long at the place (and space) paid for, asked of StartParkingUseCase (ViewActionCollector kind 1)
    viewModelScope.launch {
        sessionRepository.execute(ParkingStartParams(state.id, state.selectedParkingPlaceOption, state.licensePlate, stopTime, state.isParkingZone))
            .collect(ViewActionCollector(this@onSelectTime, 1))
    }
}

fun ParkingPaymentViewModel.onShowPriceBreakdown() = setState(state.copy(showPriceBreakdown = true))

fun ParkingPaymentViewModel.onHidePriceBreakdown() = setState(state.copy(showPriceBreakdown = false))

/** The duration adjusted to the zone's limits is taken. */
fun ParkingPaymentViewModel.onAcceptMinMaxDuration() = setState(state.copy(showMinMaxDialog = false))

/** The adjusted duration is not taken: the driver chooses the duration again. */
fun ParkingPaymentViewModel.onDismissMinMaxDialog() =
    setState(state.copy(showMinMaxDialog = false, selectedDuration = null, selectedDurationText = ""))

fun ParkingPaymentViewModel.onCloseError() = setState(state.copy(error = null))

fun ParkingPaymentViewModel.onDismissNoteRequired() = setState(state.copy(showNoteRequired = false))

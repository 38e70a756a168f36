/*
 * Turns one stored callback into the matching view-model action, so a single class can stand in
 * for many distinct no-argument callbacks. Each instance keeps the receiver passed to Kotlin's
 * function-reference base class, plus a callbackId. invoke() picks a branch by that id, casts the
 * receiver to the type that branch expects and then does one of three things: updates state,
 * launches a coroutine in the view model's scope, or emits on one of its event flows. A receiver
 * of the wrong type for its id fails with a ClassCastException.
 */
package app.batterycharging

import actions.ActionHelper
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.charging5.FeedState
import app.charging5.FeedViewModel
import app.charging5.InitCoroutine
import app.charging5.LoadDataCoroutine
import app.charging5.ReloadCoroutine
import app.charging5.ShowEffectCoroutine
import app.charging5.TrackViewCoroutine
import app.fuel.LocalStartSessionParameters
import app.fuelstation.FuelStationState
import app.fuelstation.FuelStationViewModel
import fuelstation.FuelViewModel
import kotlinx.coroutines.launch
import links.UrlHandler
import navigation.BackNavigator
import store.ValueStore
import urls.UrlHelpers
import app.charging4.ChargingPlanViewModel
import viewmodels.ChargingStationAction
import viewmodels.ChargingStationState
import app.charging4.ChargingStationViewModel
import viewmodels.ChargingStationViewModelCoroutine
import viewmodels.ChargingViewModel
import app.charging4.ChargingViewModel4
import app.charging4.DetailViewModel
import app.charging4.HomeViewModel
import app.charging4.InboxViewModel
import app.charging4.LimitFlowCoroutine
import app.charging4.LocaleAwareViewModel
import app.charging4.PaymentViewModel
import app.charging4.ZensaniaCoroutine
import app.charging4.ProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity, receiver, owner, name, signature and flags arguments go unchanged to
 * FunctionReferenceImpl. callbackId alone selects the behaviour in invoke().
 */
class CallbackAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Ids 0 through 28 each have their own branch, and any other id falls to the else branch.
     */
    override fun invoke() {
        when (callbackId) {
            5 -> {
                val this_ = receiver as ChargingStationViewModel
                // Clearing error while setting isDataUnavailableVisible swaps the error view for
                // the data-unavailable view. The next line also resets the store's ValueStore to
                // null.
                this_.setState((this_.currentState() as ChargingStationState).copy(error = null, isDataUnavailableVisible = true))
                (this_.store.source as ValueStore).set(null)
            }
            6 -> {
                val this_ = receiver as ChargingStationViewModel
                // Branches 6 and 7 both close the Zensania dialog. They differ in the action code
                // passed to ChargingStationAction (0 or 1), and only branch 6 goes on to launch
                // the Zensania coroutine.
                ActionHelper.perform(
                    this_,
                    ChargingStationAction(this_, 0)
                )
                this_.setState(
                    (this_.currentState() as ChargingStationState)
                        .copy(isZensaniaOpenAppDialogVisible = false)
                )
                this_.viewModelScope.launch(
                    block = ZensaniaCoroutine(
                        this_,
                        null,
                    ),
                )
            }
            7 -> {
                val this_ = receiver as ChargingStationViewModel
                ActionHelper.perform(
                    this_,
                    ChargingStationAction(this_, 1)
                )
                this_.setState(
                    (this_.currentState() as ChargingStationState)
                        .copy(isZensaniaOpenAppDialogVisible = false)
                )
            }
            8 -> {
                val this_ = receiver as ChargingStationViewModel
                // The refresh coroutine is launched before isRefreshing is set, so the flag is
                // written by this call rather than by the coroutine.
                this_.viewModelScope.launch(
                    block = ChargingStationViewModelCoroutine(
                        this_,
                        null,
                    ),
                )
                this_.setState(
                    (this_.currentState() as ChargingStationState).copy(isRefreshing = true)
                )
            }
            4 -> {
                // Every single-line emit branch below only signals a flow on the receiver, such as
                // navigation or dismiss events. Any state change is left to whoever collects the
                // flow.
                FlowHelper.emit((receiver as ChargingStationViewModel).navigationEvents)
            }
            3 -> FlowHelper.emit((receiver as PaymentViewModel).navigationEvents)
            2 -> FlowHelper.emit((receiver as PaymentViewModel).navigationEvents)
            1 -> FlowHelper.emit((receiver as ProfileViewModel).navigationEvents)
            9 -> FlowHelper.emit((receiver as LocaleAwareViewModel).navigationEvents)
            17 -> FlowHelper.emit((receiver as ChargingViewModel4).dismissEvents)
            16 -> FlowHelper.emit((receiver as ChargingViewModel4).navigationEvents)
            15 -> FlowHelper.emit((receiver as InboxViewModel).navigationEvents)
            14 -> FlowHelper.emit((receiver as ChargingPlanViewModel).navigationEvents)
            13 -> FlowHelper.emit((receiver as DetailViewModel).dismissEvents)
            12 -> FlowHelper.emit((receiver as DetailViewModel).navigationEvents)
            11 -> FlowHelper.emit((receiver as HomeViewModel).navigationEvents)
            10 -> {
                val this_ = receiver as LocaleAwareViewModel
                // Builds the support link from the device language when it is supported. For
                // example, a default locale with language "de" gives language=de if "de" is in
                // supportedLanguages, and otherwise falls back to language=en_US.
                val url = java.lang.String.format(
                    "https://support.example/faq/s/?language=%s",
                    java.util.Locale.getDefault().language.takeIf {
                        it in LocaleAwareViewModel.supportedLanguages
                    } ?: "en_US")
                // The same linkOpener both parses the URL and supplies the UrlHandler that opens
                // it, and the four boolean flags are passed as fixed values.
                val linkOpener = this_.linkOpener
                val parsedUrl = UrlHelpers.toUrl(linkOpener, url)
                (linkOpener.handler as UrlHandler).open(parsedUrl, true, true, false, false)
            }
            18 -> {
                val this_ = receiver as FeedViewModel
                // Hides the dialog first, then launches the view-tracking coroutine.
                this_.setState(
                    (this_.currentState() as FeedState).copy(isDialogVisible = false)
                )
                this_.viewModelScope.launch(
                    block = TrackViewCoroutine(
                        this_,
                        null,
                    ),
                )
            }
            19 -> (receiver as FeedViewModel).dismiss()
            23 -> {
                val this_ = receiver as FeedViewModel
                // Setting isRefreshing before launching InitCoroutine shows the refresh indicator
                // while initialisation runs.
                this_.setState(
                    (this_.currentState() as FeedState)
                        .copy(isRefreshing = true)
                )
                this_.viewModelScope.launch(
                    block = InitCoroutine(
                        this_,
                        null,
                    ),
                )
            }
            21 -> {
                val this_ = receiver as FeedViewModel
                // Branches 21 and 20 launch their load or reload coroutine and then dismiss right
                // away, without waiting for the coroutine to finish.
                this_.viewModelScope.launch(
                    block = LoadDataCoroutine(
                        this_,
                        null,
                    ),
                )
                this_.dismiss()
            }
            20 -> {
                val this_ = receiver as FeedViewModel
                this_.viewModelScope.launch(
                    block = ReloadCoroutine(
                        this_,
                        null,
                    ),
                )
                this_.dismiss()
            }
            25 -> (receiver as BackNavigator).goBack()
            26 -> (receiver as BackNavigator).goBack()
            27 -> FlowHelper.emit((receiver as FuelViewModel).navigationEvents)
            28 -> FlowHelper.emit((receiver as FuelStationViewModel).navigationEvents)
            24 -> {
                val this_ = receiver as FeedViewModel
                this_.viewModelScope.launch(
                    block = ShowEffectCoroutine(
                        this_,
                        null,
                    ),
                )
            }
            22 -> FlowHelper.emit((receiver as FeedViewModel).navigationEvents)
            0 -> {
                val this_ = receiver as ChargingViewModel
                this_.viewModelScope.launch(
                    block = LimitFlowCoroutine(
                        this_,
                        null,
                    ),
                )
            }
            else -> {
                // Treats any id not listed above as the start-session callback on a
                // FuelStationViewModel.
                val this_ = receiver as FuelStationViewModel
                val state =
                    this_.currentState() as FuelStationState
                // With no station, the terms holder gets an empty string instead of null.
                val termsUrl = state.station?.termsConditionsLink ?: ""
                this_.termsRepository.holder.value = termsUrl
                val state2 =
                    this_.currentState() as FuelStationState
                // Session parameters are stored only when a station is present, and each value is
                // read from a fresh currentState() snapshot. For example, a selected stand with id
                // "A1" gives pumpId "A1", while no stand gives "" for pumpId and null for pumpName
                // and pumpPaymentType.
                state2.station?.let { station ->
                    val state3 =
                        this_.currentState() as FuelStationState
                    val selectedFuel = state3.selectedFuel
                    val state4 =
                        this_.currentState() as FuelStationState
                    val selectedStand = state4.selectedStand
                    this_.sessionRepository.holder.value = LocalStartSessionParameters(
                        station = station,
                        selectedFuel = selectedFuel,
                        pumpId = selectedStand?.id ?: "",
                        pumpName = selectedStand?.name,
                        pumpPaymentType = selectedStand?.paymentType,
                        licensePlate = this_.stationCode,
                    )
                }
                // Emitted even when station is null, in which case the session holder keeps
                // whatever value it had before.
                FlowHelper.emit(this_.startSessionEvents)
            }
        }
    }

}

/*
 * Routes one argument from a form or screen event to the right view model action, using a fixed
 * integer kind to pick the branch. Each branch casts the stored receiver and the argument to the
 * types it expects. It then either copies the receiver's current state into a new one through
 * setState, or passes work to G_2.D together with the view model's scope. The statistics branches
 * share the StatisticsState cache map, periodOffset and loadJob: they check the cache before they
 * replace the running load. A receiver or argument of the wrong type for the kind throws
 * ClassCastException before anything changes.
 */
package app.fuel.form

import Bu.G_2

import Eu.F_2

import Kl.SuccessResult

import Wk.DeeplinkHandler

import Xn.AndroidResources

import Xt.o_2

import app.remote.ResponseLoader

import androidx.lifecycle.viewModelScope

import app.state5.getState
import be.UrlBuilder

import analytics2.TextMessage

import kola.overview.BannerEvent

import app.account2.AccountValidator

import java.time.LocalDate
import java.util.Locale
import java.util.regex.Pattern

import app.settings8.Battery

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.j

import kotlin.jvm.functions.Function1

import app.ui9.StateUpdater
import app.ui9.PoiMapperKt

import app.screens2.EnrollmentScreenKt

import app.charging10.FuelPriceSelection

import app.quadaria.ScopedAction

import app.analytics3.ActionKind
import app.flow15.EnergyTypeSelection

import st.FirstRequestFailed
import st.InModeration
import st.PassCheckEvent
import st.RequestFailed
import st.SecondRequestFailed
import st.ThirdRequestFailed
import st.WaypointReached

import app.resources2.FeedbackState
import app.resources2.FeedbackViewModel

import app.trip.stats.FuelPrice
import app.trip.stats.VehicleType
import app.trip.stats.StatusType
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsOverview
import app.trip.stats.TripStatisticsRange

import app.feature.report.CommissionSpec
import app.feature.report.TripStatisticsViewModel
import app.feature.report.VehicleEditState
import app.feature.report.VehicleEditUiState
import app.feature.report.VehicleEditViewModel

import app.map.search.MapViewModel
import app.map.search.ScenarioLambda

import app.flags3.Navigator

import app.viewmodel6.CheckoutViewModel
import app.viewmodel6.FuelCostState
import app.viewmodel6.FuelPriceActionJob
import app.viewmodel6.FuelPriceViewModel
import app.viewmodel6.SaveFuelPriceLambda
import app.viewmodel6.SelectIntervalAction
import app.viewmodel6.State
import app.viewmodel6.StatisticsEvent
import app.viewmodel6.StatisticsState
import app.viewmodel6.StatisticsViewModel

import v7.FormFunctionAdapterTarget
import app.flow15.FuelTypeSelection

import app.viewmodel6.ScreenViewModel
import vf.SearchLambda

import w1.e_2

import w7.QuabeNex
import w7.QuabeNexTarget

import app.analytics3.Screen

import app.textfield.IconLayoutState

/**
 * Bound function reference that forwards its single argument to one of several
 * view model callbacks, selected by [kind].
 */
class FormFunctionAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j(arity, flags, ownerClass, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * The kind given at construction is the only thing that picks the branch, so one adapter
     * instance always runs the same branch. Kinds 0 to 28 have their own branches, and any other
     * value, negatives included, falls to the search branch at the end. Every branch returns Unit
     * except kind 13, which returns the result of the fetch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val string = arg as String
                val viewModel = this.receiver as FeedbackViewModel
                // An empty email gets no error, so clearing the field also clears a shown message.
                // A non-empty email gets the formatted resource text only when AccountValidator
                // does not return Battery.Valid; a valid address gets null.
                val string2 = if (string.length != 0) {
                    if (AccountValidator.validate(string) != Battery.Valid) {
                        val formatArgs = arrayOf<Any>()
                        (viewModel.stringResource as AndroidResources).getFormattedString(2131886274, *formatArgs)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The typed text is stored as the email whether or not it passed validation, so
                // the field always shows what the user entered. Only emailErrorMessage reflects
                // the check, and the bugReport copy keeps all its other fields.
                viewModel.setState(
                    (viewModel.getState() as FeedbackState).copy(
                        bugReport = (viewModel.getState() as FeedbackState).bugReport.copy(email = string),
                        emailErrorMessage = string2
                    )
                )
                Unit
            }
            1 -> {
                val string = arg as String
                val viewModel = this.receiver as FeedbackViewModel
                // The surname is stored exactly as typed, with no trimming or validation.
                viewModel.setState(
                    (viewModel.getState() as FeedbackState).copy(
                        bugReport = (viewModel.getState() as FeedbackState).bugReport.copy(surname = string)
                    )
                )
                Unit
            }
            2 -> {
                val url = arg as String
                val viewModel = this.receiver as FeedbackViewModel
                // 0x1e is 30, binary 11110, so both masks hit a set bit: 30 and 2 is 2, and 30 and
                // 4 is 4. Both external and present are therefore true on every call, while the
                // last two openUrl flags are passed as false.
                val external = (0x1e and 2) != 0
                val present = (0x1e and 4) != 0
                val urlOpener = viewModel.urlOpener
                val target = UrlBuilder.build(urlOpener, url)
                (urlOpener.handler as DeeplinkHandler).openUrl(
                    target,
                    external,
                    present,
                    false,
                    false
                )
                Unit
            }
            3 -> {
                val currentStep = arg as Number
                // A Number of any kind is accepted and truncated by toInt, so 2.9 becomes step 2.
                val intValue = currentStep.toInt()
                val viewModel = this.receiver as VehicleEditViewModel
                viewModel.setState(
                    (viewModel.getState() as VehicleEditUiState).copy(currentStep = intValue)
                )
                Unit
            }
            4 -> {
                val vehicle = arg as CommissionSpec
                val viewModel = this.receiver as VehicleEditViewModel
                viewModel.setState(
                    (viewModel.getState() as VehicleEditUiState).copy(vehicle = vehicle)
                )
                Unit
            }
            5 -> {
                val vin = arg as String
                val tripStatisticsViewModel = this.receiver as TripStatisticsViewModel
                // Input that fails the validator is dropped without an error, so the stored vin
                // keeps its previous value. Valid input is uppercased with Locale.ROOT, which
                // gives the same result under any device locale; for example, a lowercase i never
                // becomes a dotless capital as it would under Turkish rules.
                if (tripStatisticsViewModel.vinValidator.isValid(vin)) {
                    val state = tripStatisticsViewModel.getState() as VehicleEditState
                    tripStatisticsViewModel.setState(
                        state.copy(vin = vin.uppercase(Locale.ROOT))
                    )
                }
                Unit
            }
            6 -> {
                val dp = arg as e_2
                // Kinds 6 and 8 both pass the value's d to setWidth, and kinds 7 and 9 both pass
                // it to setHeight, so the paired kinds behave alike.
                val normalized = dp.d
                (this.receiver as IconLayoutState).setWidth(normalized)
                Unit
            }
            7 -> {
                val dp2 = arg as e_2
                val normalized2 = dp2.d
                (this.receiver as IconLayoutState).setHeight(normalized2)
                Unit
            }
            8 -> {
                val dp = arg as e_2
                val normalized = dp.d
                (this.receiver as IconLayoutState).setWidth(normalized)
                Unit
            }
            9 -> {
                val dp = arg as e_2
                val normalized2 = dp.d
                (this.receiver as IconLayoutState).setHeight(normalized2)
                Unit
            }
            10 -> {
                val event = arg as PassCheckEvent
                val mapViewModel = this.receiver as MapViewModel
                val stringResource = mapViewModel.stringResource
                // Only the six listed PassCheckEvent objects map to a string resource, and any
                // other event yields null.
                val number: Int? =
                    when (event) {
                        WaypointReached -> 2131887365
                        FirstRequestFailed -> 2131887315
                        SecondRequestFailed -> 2131887316
                        InModeration -> 2131887367
                        ThirdRequestFailed -> 2131887317
                        RequestFailed -> 2131887366
                        else -> null
                    }
                // An unmapped event posts no banner, because message stays null and the post below
                // is skipped. A mapped event posts a BannerEvent that carries the resolved text.
                val message = if (number != null) {
                    TextMessage((stringResource as AndroidResources).getString(number))
                } else {
                    null
                }
                if (message != null) {
                    StateUpdater.post(mapViewModel, BannerEvent(message, 29))
                }
                // This call runs for every event, mapped or not, and always after any banner post.
                // It receives the view model's scope and a ScenarioLambda that holds the event.
                G_2.D(
                    mapViewModel.viewModelScope,
                    null,
                    null,
                    ScenarioLambda(event, mapViewModel, null),
                    3
                )
                Unit
            }
            11 -> {
                // Kinds 11 and 12 are identical and forward the selection straight to the
                // receiver's onAction, as kinds 27 and 28 do with a QuabeNex.
                val fuelSelection = arg as FuelTypeSelection
                (this.receiver as FormFunctionAdapterTarget).onAction(fuelSelection)
                Unit
            }
            12 -> {
                val fuelSelection = arg as FuelTypeSelection
                (this.receiver as FormFunctionAdapterTarget).onAction(fuelSelection)
                Unit
            }
            13 -> {
                val continuation = arg as Continuation<*>
                val result = (this.receiver as ResponseLoader).fetch(continuation)
                // The COROUTINE_SUSPENDED marker is returned unchanged so that the caller's
                // continuation stays in charge of resuming. Any other result is passed through o_2
                // first.
                if (result != du.a_2.COROUTINE_SUSPENDED) o_2(result) else result
            }
            14 -> {
                val fuelPrice = arg as FuelPrice
                val checkoutViewModel = this.receiver as CheckoutViewModel
                // The price is not written into state here; it goes, with the view model, into the
                // SaveFuelPriceLambda handed to G_2.D.
                G_2.D(
                    checkoutViewModel.viewModelScope,
                    null,
                    null,
                    SaveFuelPriceLambda(checkoutViewModel, fuelPrice, null),
                    3
                )
                Unit
            }
            15 -> {
                val date = arg as LocalDate
                val checkoutViewModel = this.receiver as CheckoutViewModel
                // Picking a date also hides the date dialog in the same state copy, so no separate
                // dismiss call is needed.
                checkoutViewModel.setState(
                    (checkoutViewModel.getState() as FuelCostState).copy(
                        date = date,
                        isDateDialogVisible = false
                    )
                )
                Unit
            }
            16 -> {
                val string = arg as String
                val checkoutViewModel = this.receiver as CheckoutViewModel
                // Input passes only when it is empty or when the xu check on its comma-to-dot form
                // gives a non-null value. Other input is ignored and the previous price stays in
                // place.
                if (string.length == 0 || xu.v_2.h(xu.w_2.o(false, string, ",", ".")) != null) {
                    val state = checkoutViewModel.getState() as FuelCostState
                    // Both separators become a dot, so "12,5" turns into "12.5" before xu.p_2.f0
                    // is applied. Accepted input also clears isPriceInvalid.
                    val pattern = Pattern.compile("[.,]")
                    val normalized = pattern.matcher(string).replaceAll(".")
                    checkoutViewModel.setState(
                        state.copy(
                            price = xu.p_2.f0(normalized).toString(),
                            isPriceInvalid = false
                        )
                    )
                }
                Unit
            }
            17 -> {
                val fuelPrice = arg as FuelPrice
                val fuelPriceViewModel = this.receiver as FuelPriceViewModel
                fuelPriceViewModel.setState(
                    (fuelPriceViewModel.getState() as State).copy(selectedFuelPrice = fuelPrice)
                )
                Unit
            }
            18 -> {
                val fuelPrice = arg as FuelPrice
                val fuelPriceViewModel = this.receiver as FuelPriceViewModel
                // The StatisticsEvent with 0 is posted before the selection is written and before
                // navigation.
                StateUpdater.post(fuelPriceViewModel, StatisticsEvent(fuelPriceViewModel, 0))
                val input = fuelPriceViewModel.fuelPriceInput
                // The fuel type and price are written into the shared selection before navigate is
                // called, so the selection already holds the chosen price when the FuelPriceInput
                // screen is requested.
                val selection = input.selection as FuelPriceSelection
                selection.fuelType = fuelPrice.fuelType
                selection.fuelPrice = fuelPrice
                (input.navigator as Navigator).navigate(Screen.FuelPriceInput)
                Unit
            }
            19 -> {
                val fuelPrice = arg as FuelPrice
                val fuelPriceViewModel = this.receiver as FuelPriceViewModel
                // This branch posts the same event class as kind 18 but with 1, and then hands the
                // price to a FuelPriceActionJob through G_2.D without changing state here.
                StateUpdater.post(fuelPriceViewModel, StatisticsEvent(fuelPriceViewModel, 1))
                G_2.D(
                    fuelPriceViewModel.viewModelScope,
                    null,
                    null,
                    FuelPriceActionJob(fuelPriceViewModel, fuelPrice, null),
                    3
                )
                Unit
            }
            20 -> {
                val statusType = arg as StatusType
                (this.receiver as FuelPriceViewModel).statusListener.onChange(statusType)
                Unit
            }
            21 -> {
                val statusType = arg as StatusType
                val fuelPriceViewModel = this.receiver as FuelPriceViewModel
                // The ScopedAction is posted before the state changes.
                StateUpdater.post(fuelPriceViewModel, ScopedAction(21, fuelPriceViewModel, statusType))
                val state = fuelPriceViewModel.getState() as State
                // The status is set twice: once in the copy, and again by passing the same
                // statusType to applyStatus, whose result becomes the new state.
                fuelPriceViewModel.setState(
                    fuelPriceViewModel.applyStatus(
                        state.copy(status = statusType),
                        statusType
                    )
                )
                Unit
            }
            22 -> {
                val tripStatisticsFilter = arg as TripStatisticsFilter
                (this.receiver as StatisticsViewModel).applyFilter(tripStatisticsFilter)
                Unit
            }
            23 -> {
                // The selected bar index is toggled. With highlightedIndex 2, an argument of 2
                // clears it to null, while 3 moves the highlight to 3. The new state then passes
                // through PoiMapperKt.localize with the view model's string resource.
                val intValue = (arg as Number).toInt()
                val statisticsViewModel = this.receiver as StatisticsViewModel
                val statisticsState = statisticsViewModel.getState() as StatisticsState
                val selected: Int? = intValue
                val stringResource = statisticsViewModel.stringResource
                statisticsViewModel.setState(
                    PoiMapperKt.localize(
                        statisticsState.copy(
                            highlightedIndex = if (selected == statisticsState.highlightedIndex) null else selected
                        ),
                        stringResource
                    )
                )
                Unit
            }
            24 -> {
                val tripStatisticsInterval = arg as TripStatisticsInterval
                val statisticsViewModel = this.receiver as StatisticsViewModel
                // The highlight is cleared and isLoading is set before the interval action is
                // dispatched, so the screen shows loading at once.
                statisticsViewModel.setState(
                    (statisticsViewModel.getState() as StatisticsState).copy(
                        highlightedIndex = null,
                        isLoading = true
                    )
                )
                G_2.D(
                    statisticsViewModel.viewModelScope,
                    null,
                    null,
                    SelectIntervalAction(statisticsViewModel, tripStatisticsInterval, null),
                    3
                )
                // These reads come after the G_2.D call, so they see any state that call has
                // already written.
                val statistics = (statisticsViewModel.getState() as StatisticsState).statistics
                val periodOffset = (statisticsViewModel.getState() as StatisticsState).periodOffset
                val type = tripStatisticsInterval.type
                // The cache key pairs the newly chosen interval's type with the current
                // periodOffset. Any entry present, even a failed one, skips the reload. This
                // differs from kind 25, which reloads unless the entry is a SuccessResult.
                if (statistics[TripStatisticsRange(type, periodOffset)] == null) {
                    // Any previous loadJob receives a(null) before it is replaced, so only the
                    // newest job stays referenced. The request's false flag matches the one kind
                    // 25 uses.
                    statisticsViewModel.loadJob?.a(null)
                    val request = ActionKind(
                        type,
                        (statisticsViewModel.getState() as StatisticsState).periodOffset,
                        false
                    )
                    statisticsViewModel.loadJob = F_2.z(
                        EnrollmentScreenKt.observe(statisticsViewModel.statisticsLoader.load(request)),
                        statisticsViewModel.viewModelScope
                    )
                }
                Unit
            }
            25 -> {
                val currentStep = (arg as Number).toInt()
                val statisticsViewModel = this.receiver as StatisticsViewModel
                // Moving to the offset already shown does nothing, so repeated page events cause
                // no reload. A real change clears the highlight and sets isLoading to false before
                // the cache check.
                if ((statisticsViewModel.getState() as StatisticsState).periodOffset != currentStep) {
                    statisticsViewModel.setState(
                        PoiMapperKt.localize(
                            (statisticsViewModel.getState() as StatisticsState).copy(
                                periodOffset = currentStep,
                                highlightedIndex = null,
                                isLoading = false
                            ),
                            statisticsViewModel.stringResource
                        )
                    )
                    val statistics = (statisticsViewModel.getState() as StatisticsState).statistics
                    val type = (statisticsViewModel.getState() as StatisticsState).interval.type
                    val periodOffset = (statisticsViewModel.getState() as StatisticsState).periodOffset
                    // This check reads the offset just written and the unchanged interval type. A
                    // missing, loading or failed entry starts a new load, and the loadJob is
                    // swapped the same way as in kind 24.
                    if (statistics[TripStatisticsRange(type, periodOffset)] !is SuccessResult) {
                        statisticsViewModel.loadJob?.a(null)
                        val request = ActionKind(
                            (statisticsViewModel.getState() as StatisticsState).interval.type,
                            (statisticsViewModel.getState() as StatisticsState).periodOffset,
                            false
                        )
                        statisticsViewModel.loadJob = F_2.z(
                            EnrollmentScreenKt.observe(statisticsViewModel.statisticsLoader.load(request)),
                            statisticsViewModel.viewModelScope
                        )
                    }
                }
                Unit
            }
            26 -> {
                val overview = arg as TripStatisticsOverview
                val statisticsViewModel = this.receiver as StatisticsViewModel
                val type = overview.type
                // Only ordinals 3 to 6 map to a VehicleType for analytics. The tracked event also
                // carries the current highlightedIndex, which may be null.
                val energyType = when (type.ordinal) {
                    3 -> VehicleType.Hybrid
                    4 -> VehicleType.Gas
                    5 -> VehicleType.Fuel
                    6 -> VehicleType.Electric
                    else -> null
                }
                if (energyType != null) {
                    val highlightedIndex = (statisticsViewModel.getState() as StatisticsState).highlightedIndex
                    statisticsViewModel.analytics.track(EnergyTypeSelection(energyType, highlightedIndex))
                }
                // The filter is applied for every overview type, tracked or not, and always with
                // false as the second argument.
                statisticsViewModel.applyFilter(TripStatisticsFilter(type, false))
                Unit
            }
            27 -> {
                val quabeNex = arg as QuabeNex
                (this.receiver as QuabeNexTarget).onAction(quabeNex)
                Unit
            }
            28 -> {
                val quabeNex = arg as QuabeNex
                (this.receiver as QuabeNexTarget).onAction(quabeNex)
                Unit
            }
            else -> {
                // This branch also catches every kind outside 0 to 28. The raw query goes
                // unchanged into a SearchLambda given to G_2.D.
                val query = arg as String
                val viewModel = this.receiver as ScreenViewModel
                G_2.D(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SearchLambda(viewModel, query, null),
                    3
                )
                Unit
            }
        }
    }
}

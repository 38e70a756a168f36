/*
 * Implements one invoke for many bound callbacks. The receiver held by the reference is cast to
 * the type that the kind code expects, and the argument is cast to that callback's parameter type,
 * so a mismatched kind, receiver or argument fails with ClassCastException. Branches variously
 * write a new copy of a view model state through setState, push a value into a settings flow,
 * forward an event to onEvent, queue or launch work, or update a planner selection. Kinds 5 and 13
 * take the caller's Continuation as the argument and return a suspend result, and kind 15 returns
 * a computed value; every other kind returns Unit.
 */
package app.flow13

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.events.AnalyticsEvent
import app.analytics3.ActionKind
import app.analytics3.ActionPrompt
import app.analytics3.ConfirmAction
import app.analytics3.DismissAction
import app.valvaria.ChargingStationSelection
import app.valvaria.NavigationOptionsViewModel
import app.valvaria.PlannerTabsState
import app.valvaria.PlannerViewModel
import app.valvaria.RouteIndexUpdate
import app.zendavo.ZendaVoEvent
import app.zendavo.ZenreDorViewModel
import app.zenredor.effects.ConfigField
import app.zenredor.effects.PrivorioPairingEvent
import app.zenredor.effects.PrivorioPairingViewModel
import app.flow3.ActionEvent
import app.flow3.UiEvent
import app.garage.EnrollVehicleCoroutine
import app.garage.GarageLogMessage
import app.garage.GuestStartupSequence
import app.garage.GuestViewModel
import app.logging.LogMessages
import app.map5.ChargerMapSettings
import app.map5.ClusterMapSettings
import app.map5.RouteMapSettings
import app.mapstyle.DisplayMode
import app.pairing.PairingEvent
import app.pairing.PairingEventHandler
import app.pairing.PairingViewModel
import app.payment2.PaymentFetcher
import app.lanvezo.viewmodel.LanveZoEvent
import app.lanvezo.viewmodel.LanveZoViewModel
import app.resources2.FeedbackViewModel
import app.scan.ScanSession
import app.signals.EventSignals
import app.stationstore.SelectedStationStore
import app.tasks.TaskQueue
import utils.logEvent
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Several bound method references in one class; kind selects the target.
internal class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    supertypeMethodName: String,
    methodSignature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, supertypeMethodName, methodSignature, flags), (Any?) -> Any? {

    /**
     * Dispatches on kind alone; the FunctionReferenceImpl constructor values are not read here.
     * Any kind outside 0 to 28 falls to the else branch, so an unknown code is handled as the
     * feedback subject setter and fails its String cast unless the argument is a String.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val vehicleId = argument as VehicleIdentifier
                val viewModel = receiver as GuestViewModel
                // The GuestStartupSequence instance is the coroutine body. launch returns without
                // waiting for that work, so invoke returns Unit while the startup sequence may
                // still be running.
                viewModel.viewModelScope.launch(block = GuestStartupSequence(null, vehicleId, viewModel))
            }
            1 -> {
                val event = argument as UiEvent<*>
                val viewModel = receiver as GuestViewModel
                // Because of the safe cast, any UiEvent that is not an ActionEvent takes the else
                // branch, as does an ActionEvent with any other id. That branch only clears the
                // dialog.
                if ((event as? ActionEvent)?.actionId == "CREATE_BACKUP") {
                    // On the backup path the steps run in order: the log entry is written, then
                    // the dialog is cleared, then createBackup is called. createBackup is
                    // therefore called after the dialog has been cleared from state.
                    logEvent(viewModel, GarageLogMessage(viewModel, 0))
                    viewModel.setState(viewModel.currentState().copy(dialog = null))
                    viewModel.createBackup()
                } else {
                    viewModel.setState(viewModel.currentState().copy(dialog = null))
                }
            }
            2 -> {
                val vehicleId = argument as VehicleIdentifier
                val viewModel = receiver as GuestViewModel
                // Same launch pattern as kind 0, with EnrollVehicleCoroutine as the coroutine
                // body.
                viewModel.viewModelScope.launch(block = EnrollVehicleCoroutine(null, vehicleId, viewModel))
            }
            3 -> {
                // Only the unwrapped value of the Vin is stored as selectedVin.
                val vin = (argument as Vin).value
                val viewModel = receiver as GuestViewModel
                viewModel.setState(viewModel.currentState().copy(selectedVin = vin))
            }
            4 -> {
                val action = argument as ActionKind
                val prompt = receiver as ActionPrompt
                // ConfirmAction is matched by equality and DismissAction by type. An ActionKind
                // value that matches neither branch does nothing.
                when (action) {
                    ConfirmAction -> prompt.onConfirm()
                    is DismissAction -> prompt.dismiss()
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = argument as Continuation<Any?>
                val fetcher = receiver as PaymentFetcher
                // Runs on the caller's continuation; the result is boxed unless the call suspended.
                val fetch: suspend () -> Any? = { fetcher.fetch() }
                // startCoroutineUninterceptedOrReturn runs the block on the calling thread with
                // the given continuation. If fetch suspends, COROUTINE_SUSPENDED is returned and
                // the continuation is resumed later with the result, so the caller must treat this
                // invoke as a suspend call.
                return fetch.startCoroutineUninterceptedOrReturn(continuation)
            }
            6 -> {
                // Kinds 6 and 7 both forward the event unchanged to ZenreDorViewModel.onEvent.
                val event = argument as ZendaVoEvent
                (receiver as ZenreDorViewModel).onEvent(event)
            }
            7 -> {
                val event = argument as ZendaVoEvent
                (receiver as ZenreDorViewModel).onEvent(event)
            }
            8 -> {
                val mode = argument as DisplayMode
                val settings = receiver as ChargerMapSettings
                // update on a MutableStateFlow retries a compare-and-set until it succeeds. The
                // lambda ignores the previous value, so the flow ends up holding mode. Kinds 9 and
                // 10 do the same on route and cluster settings.
                settings.displayMode.update { mode }
            }
            9 -> {
                val mode = argument as DisplayMode
                val settings = receiver as RouteMapSettings
                settings.displayMode.update { mode }
            }
            10 -> {
                val mode = argument as DisplayMode
                val settings = receiver as ClusterMapSettings
                settings.displayMode.update { mode }
            }
            11 -> {
                val mode = argument as DisplayMode
                val settings = receiver as ChargerMapSettings
                // Writes detailDisplayMode, a separate flow from the displayMode that kind 8
                // writes on the same ChargerMapSettings type.
                settings.detailDisplayMode.update { mode }
            }
            12 -> {
                val event = argument as PairingEvent
                val viewModel = receiver as PairingViewModel
                // The handler is enqueued on the view model's taskQueue rather than launched, so
                // that queue decides when the event is handled.
                TaskQueue.enqueue(viewModel.taskQueue, PairingEventHandler(event, viewModel, null))
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = argument as Continuation<Any?>
                val session = receiver as ScanSession
                val scan: suspend () -> Any? = { session.scan() }
                // Uses the same continuation-passing pattern as kind 5 and returns either the scan
                // result or COROUTINE_SUSPENDED.
                return scan.startCoroutineUninterceptedOrReturn(continuation)
            }
            14 -> {
                val event = argument as PrivorioPairingEvent
                (receiver as PrivorioPairingViewModel).onEvent(event)
            }
            15 -> {
                val field = argument as ConfigField
                // The caller receives presentField's result instead of Unit.
                return (receiver as PrivorioPairingViewModel).presentField(field)
            }
            16 -> {
                val enabled = argument as Boolean
                val viewModel = receiver as NavigationOptionsViewModel
                // The edited copy is passed through normalize before setState, so setState only
                // ever receives the normalized state. Only primaryOption.enabled changes; the
                // other options carry over from the same current snapshot.
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            primaryOption = viewModel.currentState().primaryOption.copy(enabled = enabled)
                        )
                    )
                )
            }
            17 -> {
                // toInt converts any Number to an Int, so a Double 2.9 becomes 2.
                val value = (argument as Number).toInt()
                val viewModel = receiver as NavigationOptionsViewModel
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            primaryOption = viewModel.currentState().primaryOption.copy(value = value)
                        )
                    )
                )
            }
            18 -> {
                val enabled = argument as Boolean
                val viewModel = receiver as NavigationOptionsViewModel
                // Kinds 18 to 21 repeat the normalize-then-store pattern for secondaryOption and
                // tertiaryOption, changing either enabled or value.
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            secondaryOption = viewModel.currentState().secondaryOption.copy(enabled = enabled)
                        )
                    )
                )
            }
            19 -> {
                val value = (argument as Number).toInt()
                val viewModel = receiver as NavigationOptionsViewModel
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            secondaryOption = viewModel.currentState().secondaryOption.copy(value = value)
                        )
                    )
                )
            }
            20 -> {
                val enabled = argument as Boolean
                val viewModel = receiver as NavigationOptionsViewModel
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            tertiaryOption = viewModel.currentState().tertiaryOption.copy(enabled = enabled)
                        )
                    )
                )
            }
            21 -> {
                val value = (argument as Number).toInt()
                val viewModel = receiver as NavigationOptionsViewModel
                viewModel.setState(
                    viewModel.normalize(
                        viewModel.currentState().copy(
                            tertiaryOption = viewModel.currentState().tertiaryOption.copy(value = value)
                        )
                    )
                )
            }
            22 -> {
                val index = (argument as Number).toInt()
                val viewModel = receiver as PlannerViewModel
                // RouteIndexUpdate is launched with the index, so the work for that index runs in
                // the coroutine rather than in this call.
                viewModel.viewModelScope.launch(block = RouteIndexUpdate(index, viewModel, null))
            }
            23 -> {
                val index = (argument as Number).toInt()
                val viewModel = receiver as PlannerViewModel
                // Index 0 always means the origin: it sends on originEvents and never reads
                // waypoints, so waypoints[0] is never selected through this branch.
                if (index == 0) {
                    EventSignals.send(viewModel.originEvents)
                } else {
                    // getOrNull returns null for a negative or too-large index, and nothing else
                    // happens. For example, index 3 with three waypoints returns null. A waypoint
                    // without a chargingStation is also ignored.
                    val waypoint = viewModel.waypoints.getOrNull(index)
                    if (waypoint != null) {
                        val station = waypoint.chargingStation
                        if (station != null) {
                            // For a waypoint with a station, four steps run in order: a log entry
                            // is written, ChargingStationSelection is launched, the station is
                            // written into the SelectedStationStore, and an analytics event is
                            // tracked. The two casts require the tracker's store and analytics to
                            // be those concrete classes.
                            logEvent(viewModel, LogMessages(22))
                            viewModel.viewModelScope.launch(block = ChargingStationSelection(station, viewModel, null))
                            val tracker = viewModel.stationTracker
                            (tracker.selection.store as SelectedStationStore).selectedStation.set(station)
                            val analytics = tracker.analytics as AnalyticsTracker
                            analytics.track(AnalyticsEvent.MapRouteDetailChargingStation)
                        }
                    }
                }
            }
            24 -> {
                val index = (argument as Number).toInt()
                (receiver as PlannerTabsState).tabs.select(index)
            }
            25 -> {
                // Kinds 25 and 26 both forward the event unchanged to LanveZoViewModel.onEvent.
                val event = argument as LanveZoEvent
                (receiver as LanveZoViewModel).onEvent(event)
            }
            26 -> {
                val event = argument as LanveZoEvent
                (receiver as LanveZoViewModel).onEvent(event)
            }
            27 -> {
                val description = argument as String
                val viewModel = receiver as FeedbackViewModel
                // Replaces only report.description. The rest of the report and state is copied
                // from the same current snapshot; kind 28 does the same for recipient.
                viewModel.setState(
                    viewModel.currentState().copy(
                        report = viewModel.currentState().report.copy(description = description)
                    )
                )
            }
            28 -> {
                val recipient = argument as String
                val viewModel = receiver as FeedbackViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        report = viewModel.currentState().report.copy(recipient = recipient)
                    )
                )
            }
            else -> {
                // The default branch sets report.subject. validateForm runs after setState, so
                // validation sees the new subject.
                val subject = argument as String
                val viewModel = receiver as FeedbackViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        report = viewModel.currentState().report.copy(subject = subject)
                    )
                )
                viewModel.validateForm()
            }
        }
        // Every branch that does not return early ends here, so callers of those kinds get Unit.
        return Unit
    }
}

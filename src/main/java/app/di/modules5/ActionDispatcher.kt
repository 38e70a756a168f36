/*
 * Dispatches one of many small callbacks through a single function object whose integer case picks
 * the behaviour, with the two constructor values and the call argument cast to whatever types that
 * case expects. Several cases handle drive state machine events. They let the machine's common
 * handler answer first, then compare a freshly parsed status with the one stored on a state
 * object. They update that stored status and the controller only on change, and return a next
 * state or null. Other cases answer action results by copying view model state, fill lazy lists in
 * a fixed item order, or wire small UI callbacks such as playback, text layout, file opening and
 * link taps. Return values differ by case: a state or null, Unit, true, a mapped Failure or a task
 * flow.
 */
package app.di.modules5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.actions.ActionResult
import app.actions.ActionType
import app.catalog.CatalogState
import app.charging4.ChargeLimitCard
import app.charging4.ChargeModeState
import app.charging4.ChargingScreenState
import app.charging4.ChargingScreenViewModel
import app.charging4.ChargingViewModel
import app.charging4.ChargingViewModel2
import app.charging4.ProfilesState
import app.choices.ChoiceListState
import app.climate4.PlanCard
import app.details.DetailsState
import app.drive.basic.DriveTimings
import app.drive.control.DriveAction
import app.drive.control.EventCode
import scenario.ScenarioOption
import app.drive.maneuver.model.ManeuverDetection
import app.drive.maneuver.model.ManeuverFunctionStatus
import app.drive.maneuver.model.ManeuverKeyState
import app.drive.parsing.BasicStatusParser
import app.drive.remote.model.RemoteDetection
import app.parking.trajectory.RemoteFunctionStatus
import app.drive.remote.model.RemoteKeyState
import app.entries.EntriesLoaded
import app.entries.EntriesLoading
import app.entries.EntryListState
import app.errors.NotFoundError
import app.errors.RequestError
import app.flows.TaskFlow
import app.links.LinkHandler
import app.modules3.ManeuverCustomDriveState
import app.modules3.ManeuverDrivingState
import app.modules3.ManeuverKeyCheckState
import app.modules3.ManeuverMachine
import app.modules3.ManeuverOptionChangedState
import app.modules3.ManeuverParkingCustomState
import app.modules3.ManeuverParkingPauseState
import app.modules3.ManeuverParkingState
import app.modules3.ManeuverPauseState
import app.modules3.ManeuverScenarioState
import app.modules3.ManeuverStopState
import app.vehicle.events2.ScenarioSelectionState
import app.modules3.ScenarioValueState
import app.modules3.TargetScenarioState
import app.network.HttpError
import app.options.OptionListState
import app.plans.PlanListState
import app.core.Failure
import app.screens2.ChargingHomeScreen
import app.screens2.DirectionMapper
import app.screens2.ShareAndTariffScreens
import app.screens2.VehicleActionsKt
import app.search.SearchSubmitted
import app.sessions.SessionRepository
import app.parking.pay.SessionLoader
import app.state.StateValues
import app.stations.StationCluster
import app.stations.StationPin
import app.sync.SyncScope
import app.sync.SyncTask
import app.text.NumberText
import app.ui10.ActivationPolicy
import app.ui10.DeparturePlannerKt
import app.ui10.DeparturePlannerScreenKt
import app.ui10.StateMapper
import app.ui9.ChargingSessionComposables
import app.ui9.isCompleted
import app.ui9.DriveStateMapper
import app.ui9.TordeLinSupport
import app.ui9.ResultMapper
import app.ui9.ScreenComponents
import app.ui9.SettingsItemComposables
import app.ui9.SupportScreens
import app.vehicle.events2.RemoteCustomDriveState
import app.vehicle.events2.RemoteDriveMachine
import app.vehicle.events2.RemoteDrivingState
import app.vehicle.events2.RemoteKeyCheckState
import app.vehicle.events2.RemoteManeuverCustomState
import app.vehicle.events2.RemoteManeuverPauseState
import app.vehicle.events2.RemoteManeuveringState
import app.vehicle.events2.RemoteOptionChangedState
import app.vehicle.events2.RemotePauseState
import app.vehicle.events2.RemoteResumeState
import app.vehicle.events2.RemoteScenarioCodes
import app.vehicle.events2.RemoteScenarioErrorState
import app.vehicle.events2.RemoteScenarioState
import app.vehicle.events2.RemoteStopState
import app.vehicle.events2.ScenarioState2
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import app.vehicle.input.TickEvent
import app.video.PlaybackStateListener
import java.io.File
import kotlin.time.times
import kotlinx.coroutines.launch

/**
 * One callback object whose behaviour is selected by [caseId]; [captured] and [extra]
 * are the two values the selected case works on.
 */
class ActionDispatcher(
    val caseId: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Every cast assumes the dispatcher was built with the types the chosen case expects; a
     * mismatch throws ClassCastException. Any case id outside 0 to 28, negative ones included,
     * falls into the last branch, the maneuver scenario handler.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // The awaiting state processes the event itself before the transition is chosen, so
            // its own side effects happen even when no new state is returned.
            val input = p1 as Event
            (captured as AwaitingStatusState).onEvent(input)
            val session = extra as StatusSession
            // Worked example for the tick branch: with a status interval of 1 s, an elapsed time
            // of 3 s resolves the status and 2.9 s returns null. A complete readiness report
            // returns null here, so from this state only the tick timeout leads to the resolved
            // state.
            when (input) {
                is DataEventTwo -> {
                    if (!ScreenComponents.readinessOf(input).isComplete) StatusPendingState(session) else null
                }
                is TickEvent -> {
                    // Gives up waiting once three status intervals have passed
                    if (input.elapsed >= 3 * DriveTimings.statusInterval) StatusResolvedState(session) else null
                }
                else -> {
                    null
                }
            }
        }
        // The pending state has no timeout of its own and resolves only when a status event
        // reports complete readiness; every other event gives null.
        1 -> {
            val input = p1 as Event
            (captured as StatusPendingState).onEvent(input)
            if (input is DataEventTwo && ScreenComponents.readinessOf(input).isComplete) {
                StatusResolvedState(extra as StatusSession)
            } else {
                null
            }
        }
        2 -> {
            val input = p1 as Event
            val machine = captured as BasicDriveMachine
            // A non-null result from the common handler wins outright, and the status below is
            // then neither parsed nor stored for this event.
            val next = machine.commonHandler(input)
            if (next != null) {
                next
            } else {
                if (input is DataEventTwo) {
                    val status = BasicStatusParser.toDriveStatus(input)
                    val session = extra as StatusSession
                    // The stored status is written before the controller is told, so a repeat of
                    // the same status is ignored and the stop check below runs only on a change.
                    if (session.status != status) {
                        session.status = status
                        machine.controller.updateStatus(status)
                        val current = session.status
                        // The stop request is tied to a status change: an unchanged status that
                        // still needs a stop does not request it again.
                        if (SupportScreens.requiresStop(current.driveState, current.detection, current.keyState)) {
                            machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                        }
                    }
                }
                null
            }
        }
        3 -> {
            // Only a false argument triggers the update; true leaves the view model untouched.
            if (!(p1 as Boolean)) {
                val viewModel = captured as ChargingViewModel2
                val type = (extra as ActionResult).type
                // Only APPLY changes anything. Every other type re-submits the current state as it
                // is, and updateState is still called.
                val newState = when (type) {
                    ActionType.APPLY -> {
                        var state = viewModel.currentState() as ChargingScreenState
                        val strings = viewModel.stringResource
                        when (type) {
                            ActionType.APPLY -> {
                                var summary = state.summary
                                // Only a charge limit summary gets a new title built from its
                                // value, and its selected value is set to that same value; other
                                // summary kinds are kept unchanged.
                                val card = summary as? ChargeLimitCard
                                if (card != null) {
                                    summary = card.copy(
                                        title = ResultMapper.resolve(NumberText(card.value), strings),
                                        selectedValue = card.value
                                    )
                                }
                                state = state.copy(summary = summary)
                            }
                            else -> {}
                        }
                        state
                    }
                    else -> viewModel.currentState() as ChargingScreenState
                }
                viewModel.updateState(newState)
            }
            Unit
        }
        4 -> {
            val viewModel = captured as ChargingScreenViewModel
            // With no pending mode yet, the current charge mode is copied into it first, so a
            // completed result below has a mode to save.
            if ((viewModel.currentState() as ChargeModeState).pendingMode == null) {
                val mode = StateValues.currentValue(viewModel.chargeModes)
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingMode = mode))
            }
            // The sync request holder is cleared before the result is examined, whatever the
            // outcome turns out to be.
            viewModel.syncRequest.holder.value = null
            val result = extra as ActionResult
            // On completion, the sync is launched and returns at once, so the saved mode is set
            // from the pending one and the pending mode cleared before that sync finishes. A
            // cancelled result only drops the pending mode, and any other result leaves it in
            // place.
            if (isCompleted(result)) {
                viewModel.viewModelScope.launch { viewModel.syncChargeMode() }
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(savedMode = state.pendingMode, pendingMode = null))
            } else if (ChargingSessionComposables.isCancelled(result)) {
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingMode = null))
            }
            Unit
        }
        5 -> {
            (captured as ChargingViewModel).handleResult(extra as ActionResult, false)
            Unit
        }
        6 -> {
            val player = captured as ExoPlayer
            // The player is prepared, set to start as soon as it is ready and to loop the whole
            // playlist, and a listener writing into the captured boolean state is added.
            player.prepare()
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
            val state = extra as MutableState<Boolean>
            val listener = PlaybackStateListener(state)
            player.addListener(listener)
            (p1 as DisposableEffectScope).onDispose { player.release() }
        }
        7 -> {
            val scope = p1 as LazyListScope
            val state = captured as ProfilesState
            // While loading, two placeholder items stand in for profiles. When loaded, one card is
            // shown per profile; with no profiles, a notice item is shown only if a notice exists,
            // otherwise nothing.
            if (state.isLoading) {
                scope.items(2) { ProfilesLoadingItem() }
            } else {
                val profiles = state.profiles
                if (profiles.isNotEmpty()) {
                    val onClick = extra as (Any?) -> Unit
                    scope.items(profiles) { profile -> LoadedProfileCard(profile, onClick) }
                } else if (state.notice != null) {
                    scope.item { ProfilesNoticeItem(state) }
                }
            }
            Unit
        }
        8 -> {
            (captured as FocusManager).clearFocus()
            (extra as (Any?) -> Unit).invoke(SearchSubmitted)
            Unit
        }
        9 -> {
            val scope = p1 as LazyListScope
            val state = captured as EntryListState
            val loadState = state.loadState
            val onClick = extra as (Any?) -> Unit
            // A loading state adds one loading item and a loaded state adds one indexed row per
            // entry. Any other load state type throws NoWhenBranchMatchedException, so a new load
            // state kind must be handled here.
            if (loadState is EntriesLoading) {
                scope.item { EntriesLoadingItem() }
            } else {
                if (loadState !is EntriesLoaded) {
                    throw NoWhenBranchMatchedException()
                }
                val entries = state.entries
                scope.itemsIndexed(entries) { index, entry -> EntryRow(index, entry, onClick) }
            }
            // The footer is added after either branch and receives the load state, so it appears
            // while loading as well.
            val footerState = state.loadState
            scope.item { EntriesFooter(footerState, onClick) }
            Unit
        }
        10 -> {
            val scope = p1 as LazyListScope
            val plans = captured as PlanListState
            val onAction = extra as (Any?) -> Unit
            // Items are emitted as header, active plans, divider, other plans, then the add item;
            // the divider and add item appear even when both plan lists are empty.
            scope.item { PlanHeader(plans, onAction) }
            val activePlans = plans.activePlans
            scope.items(activePlans) { plan -> ActivePlanRow(plan, onAction, plans) }
            scope.item { PlanSectionDivider() }
            val otherPlans = plans.otherPlans
            scope.items(otherPlans) { plan -> OtherPlanRow(plan, onAction, plans) }
            scope.item { AddPlanItem(onAction) }
            Unit
        }
        11 -> {
            val input = p1 as Event
            val machine = captured as RemoteDriveMachine
            val next = machine.commonHandler(input)
            if (next != null) {
                // As in the basic drive case, the common handler's result wins and skips all
                // status processing.
                next
            } else {
                if (input is DataEventTwo) {
                    val status = DriveStateMapper.toDriveStatus(input)
                    val driving = extra as RemoteDrivingState
                    if (driving.status != status) {
                        driving.status = status
                        machine.controller.updateStatus(status)
                        val current = driving.status
                        if (ShareAndTariffScreens.requiresStop(current.driveState, current.detection, current.keyState)) {
                            machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                        }
                    }
                    // The function status check runs on every status event, even when the parsed
                    // status did not change. The class comparison is exact, so a subclass of the
                    // pause or custom drive state would not be exempt.
                    val functionStatus = VehicleActionsKt.functionStatusOf(input)
                    // Paused or custom drive outside the states that handle them stops the drive
                    if (functionStatus in listOf(RemoteFunctionStatus.PAUSED, RemoteFunctionStatus.CUSTOM_DRIVE) &&
                        machine.currentState.javaClass != RemotePauseState::class.java &&
                        machine.currentState.javaClass != RemoteCustomDriveState::class.java
                    ) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                // Apart from the common handler, this driving handler never produces a next state;
                // it only updates status and requests stops.
                null
            }
        }
        12 -> {
            val input = p1 as Event
            val machine = captured as RemoteDriveMachine
            val next = machine.commonHandler(input)
            if (next != null) {
                next
            } else if (input is DataEventTwo) {
                val functionStatus = VehicleActionsKt.functionStatusOf(input)
                val maneuvering = extra as RemoteManeuveringState
                // Unlike the driving handler, the pause and custom drive check runs before the
                // status comparison, so a stop can be requested even on an unchanged status.
                if (functionStatus in listOf(RemoteFunctionStatus.PAUSED, RemoteFunctionStatus.CUSTOM_DRIVE) &&
                    machine.currentState.javaClass != RemoteManeuverPauseState::class.java &&
                    machine.currentState.javaClass != RemoteManeuverCustomState::class.java
                ) {
                    machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                }
                val status = DriveStateMapper.toDriveStatus(input)
                if (maneuvering.status != status) {
                    // The new status is stored before the decision below, so the same status
                    // arriving again returns null instead of another key check state.
                    maneuvering.status = status
                    val detection = status.detection
                    val keyState = status.keyState
                    if (ShareAndTariffScreens.requiresStop(status.driveState, detection, keyState)) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    // Key problems and detections go to the key check state instead of a status update
                    if (keyState !in listOf(RemoteKeyState.KEY_INVALID, RemoteKeyState.KEY_OUT_OF_RANGE) &&
                        detection != RemoteDetection.DETECTED
                    ) {
                        machine.controller.updateStatus(status)
                        null
                    } else if (machine.currentState !is RemoteKeyCheckState) {
                        RemoteKeyCheckState(status)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (input is DataEventThree) {
                // The only event code acted on is STOPPED, which yields a stop state built with
                // false; every other code gives null.
                when (SettingsItemComposables.eventCodeOf(input)) {
                    EventCode.STOPPED -> RemoteStopState(false)
                    else -> null
                }
            } else {
                null
            }
        }
        13 -> {
            val input = p1 as Event
            val scenario = captured as RemoteScenarioState
            val option = extra as ScenarioOption
            when (input) {
                is DataEventTwo -> {
                    // The scenario state handles every status event first, logging through its
                    // logger, before any transition is chosen. This handler does not consult the
                    // machine's common handler.
                    scenario.handleStatus(input, scenario.logger(), scenario.vehicle)
                    if (VehicleActionsKt.functionStatusOf(input) == RemoteFunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                        // A resumable abort moves to the resume state, carrying both the captured
                        // option and the scenario's own current option.
                        RemoteResumeState(option, scenario.scenarioOption, scenario.status)
                    } else {
                        val newOption = DirectionMapper.scenarioOptionOf(input)
                        // A changed option is logged when a logger exists and moves to the option
                        // changed state, carrying the new option and the current status.
                        if (option != newOption) {
                            scenario.logger()?.let {
                                TordeLinSupport.debug(it, "currentScenarioOption changed to " + newOption.name)
                            }
                            RemoteOptionChangedState(newOption, scenario.status)
                        } else {
                            null
                        }
                    }
                }
                is DataEventThree -> {
                    // A switch event code yields the error state, holding the old option and the
                    // option read from the event.
                    if (SettingsItemComposables.eventCodeOf(input) in RemoteScenarioCodes.switchCodes) {
                        RemoteScenarioErrorState(option, SettingsItemComposables.scenarioOptionOf(input), scenario.status)
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        14 -> {
            val input = p1 as Event
            val machine = captured as RemoteDriveMachine
            // This scenario handler only keeps the stored status and controller in step; beyond
            // the common handler's result it always returns null.
            val next = machine.commonHandler(input)
            if (next != null) {
                next
            } else {
                if (input is DataEventTwo) {
                    val status = DriveStateMapper.toDriveStatus(input)
                    val scenario = extra as ScenarioState2
                    if (scenario.status != status) {
                        scenario.status = status
                        machine.controller.updateStatus(status)
                    }
                }
                null
            }
        }
        15 -> {
            val failure = p1 as Failure
            val cause = failure.throwable
            val httpError = cause as? HttpError
            val code = httpError?.statusCode
            // Worked example: an HttpError with code 404 gives NotFoundError built from the
            // captured string. An HttpError with code 500 or no code gives RequestError. Any other
            // cause returns the original failure unchanged. Both new failures wrap the original
            // one.
            if (code == null || code != 404) {
                if (cause is HttpError) Failure(RequestError(), failure) else failure
            } else {
                Failure(NotFoundError(extra as String), failure)
            }
        }
        16 -> {
            val scope = p1 as LazyListScope
            val options = (captured as OptionListState).options
            val onSelect = extra as (Any?) -> Unit
            // One row per option, each sharing the same select callback.
            scope.items(options) { option -> OptionRow(option, onSelect) }
            Unit
        }
        17 -> {
            val layoutResult = p1 as TextLayoutResult
            if (layoutResult.lineCount > 0) {
                (captured as MutableState<Float>).value = layoutResult.getLineTop(0)
                (extra as MutableState<Float>).value = layoutResult.getLineBottom(0)
            }
            Unit
        }
        18 -> {
            val scope = p1 as LazyListScope
            // Header, summary and info always appear. Options, history and notes each appear only
            // when their flag is set, each preceded by its own divider.
            scope.item { DetailsHeader() }
            val details = extra as DetailsState
            val title = captured as String
            scope.item { DetailsSummary(details, title) }
            if (details.hasOptions) {
                scope.item { SectionDivider() }
                scope.item { DetailsOptions(details, title) }
            }
            scope.item { DetailsInfo(details, title) }
            if (details.hasHistory) {
                scope.item { SectionDivider() }
                scope.item { DetailsHistory(details, title) }
            }
            if (details.hasNotes) {
                scope.item { SectionDivider() }
                scope.item { DetailsNotes(details, title) }
            }
            Unit
        }
        19 -> {
            val file = p1 as File
            val context = captured as Context
            // runCatching catches any Throwable from starting the activity, not only a missing
            // handler.
            val viewResult = runCatching {
                context.startActivity(ChargingHomeScreen.fileIntent(context, "android.intent.action.VIEW", file))
            }
            // Falls back to sharing when no app can view the file
            if (viewResult.exceptionOrNull() != null) {
                // A failure of the share attempt is swallowed as well, so nothing reports it here.
                runCatching {
                    context.startActivity(ChargingHomeScreen.fileIntent(context, "android.intent.action.SEND", file))
                }
            }
            (extra as () -> Unit).invoke()
            Unit
        }
        20 -> {
            val scope = p1 as LazyListScope
            val state = captured as ChoiceListState
            // Each choice becomes its own item with its index, and every item shares the same
            // callback and the whole choice list state.
            state.choices.forEachIndexed { index, choice ->
                val onSelect = extra as (Any?) -> Unit
                scope.item { ChoiceItem(index, choice, onSelect, state) }
            }
            Unit
        }
        21 -> {
            val scope = p1 as SyncScope
            // The loader is built from the repository and the captured string, with null for its
            // last argument. It is wrapped in a sync task bound to the given scope, and the
            // resulting TaskFlow is returned instead of Unit.
            val loader = SessionLoader(captured as SessionRepository, extra as String, null)
            val task = SyncTask(scope, loader, null)
            TaskFlow(task, 3)
        }
        22 -> {
            val scope = p1 as LazyListScope
            val entries = (captured as CatalogState).items
            val onSelect = extra as (Any?) -> Unit
            // One row per catalog entry with the shared select callback.
            scope.items(entries) { entry -> CatalogRow(entry, onSelect) }
            Unit
        }
        23 -> {
            val checked = p1 as Boolean
            val id = (extra as PlanCard).id
            (captured as (Long?, Boolean) -> Unit).invoke(id, checked)
            Unit
        }
        24 -> {
            (captured as (StationPin) -> Unit).invoke(extra as StationPin)
            // Unlike the cluster case, this one returns true after handing over the pin.
            true
        }
        25 -> {
            (captured as (StationCluster) -> Unit).invoke(extra as StationCluster)
            Unit
        }
        26 -> {
            val offset = p1 as Int
            // An annotation counts when its range covers the tapped offset. Only the first match's
            // tag is passed to the link handler; a tap on plain text does nothing.
            val annotations = (captured as AnnotatedString).getStringAnnotations(offset, offset)
            if (annotations.isNotEmpty()) {
                (extra as LinkHandler).openLink(annotations.first().tag)
            }
            Unit
        }
        27 -> {
            val input = p1 as Event
            // This maneuver driving handler has no common handler step. Non-status events are
            // ignored, and the result is always null.
            if (input is DataEventTwo) {
                val status = StateMapper.toDriveStatus(input)
                val driving = captured as ManeuverDrivingState
                val machine = extra as ManeuverMachine
                if (driving.status != status) {
                    driving.status = status
                    machine.controller.updateStatus(status)
                    val current = driving.status
                    if (ActivationPolicy.requiresStop(current.driveState, current.detection, current.keyState)) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                val functionStatus = DeparturePlannerScreenKt.functionStatusOf(input)
                // As in the remote driving case, this check runs on every status event, and exact
                // class comparison decides which states are exempt.
                if (functionStatus in listOf(ManeuverFunctionStatus.PAUSED, ManeuverFunctionStatus.CUSTOM_DRIVE) &&
                    machine.currentState.javaClass != ManeuverPauseState::class.java &&
                    machine.currentState.javaClass != ManeuverCustomDriveState::class.java
                ) {
                    machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                }
            }
            null
        }
        28 -> {
            val input = p1 as Event
            if (input is DataEventTwo) {
                val functionStatus = DeparturePlannerScreenKt.functionStatusOf(input)
                val parking = captured as ManeuverParkingState
                val machine = extra as ManeuverMachine
                // This mirrors the remote maneuvering handler: the pause check comes first, then
                // the stored status changes, then either a controller update or a move to key
                // check.
                if (functionStatus in listOf(ManeuverFunctionStatus.PAUSED, ManeuverFunctionStatus.CUSTOM_DRIVE) &&
                    machine.currentState.javaClass != ManeuverParkingPauseState::class.java &&
                    machine.currentState.javaClass != ManeuverParkingCustomState::class.java
                ) {
                    machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                }
                val status = StateMapper.toDriveStatus(input)
                if (parking.status != status) {
                    parking.status = status
                    val detection = status.detection
                    val keyState = status.keyState
                    if (ActivationPolicy.requiresStop(status.driveState, detection, keyState)) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    if (keyState !in listOf(ManeuverKeyState.KEY_INVALID, ManeuverKeyState.KEY_OUT_OF_RANGE) &&
                        detection != ManeuverDetection.DETECTED
                    ) {
                        machine.controller.updateStatus(status)
                        null
                    } else if (machine.currentState !is ManeuverKeyCheckState) {
                        ManeuverKeyCheckState(status)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (input is DataEventThree) {
                when (SettingsItemComposables.eventCodeOf(input)) {
                    // STOPPED leads to a stop state built with false; all other event codes give
                    // null.
                    EventCode.STOPPED -> ManeuverStopState(false)
                    else -> null
                }
            } else {
                null
            }
        }
        else -> {
            val input = p1 as Event
            val scenario = captured as ManeuverScenarioState
            val option = extra as ScenarioOption
            // Compared with the remote scenario handler, switch codes here yield a scenario value
            // state, and a STOPPED event also yields the target scenario state used for a
            // resumable abort.
            when (input) {
                is DataEventTwo -> {
                    // Every status event is first handled by the scenario state itself.
                    scenario.handleStatus(input, scenario.logger(), scenario.vehicle)
                    if (DeparturePlannerScreenKt.functionStatusOf(input) == ManeuverFunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                        TargetScenarioState(option, scenario.scenarioOption, scenario.status)
                    } else {
                        val newOption = DeparturePlannerKt.scenarioOptionOf(input)
                        if (option != newOption) {
                            scenario.logger()?.let {
                                TordeLinSupport.debug(it, "currentScenarioOption changed to " + newOption.name)
                            }
                            ManeuverOptionChangedState(newOption, scenario.status)
                        } else {
                            null
                        }
                    }
                }
                is DataEventThree -> {
                    if (SettingsItemComposables.eventCodeOf(input) in ScenarioSelectionState.switchCodes) {
                        ScenarioValueState(option, SettingsItemComposables.scenarioOptionOf(input), scenario.status)
                    } else {
                        when (SettingsItemComposables.eventCodeOf(input)) {
                            // STOPPED builds the same target scenario state as a resumable abort,
                            // carrying the captured option, the scenario's current option and its
                            // status.
                            EventCode.STOPPED -> TargetScenarioState(option, scenario.scenarioOption, scenario.status)
                            else -> null
                        }
                    }
                }
                else -> null
            }
        }
    }
}

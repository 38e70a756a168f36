/*
 * Runs one of many small UI and connection actions, chosen by kind, so a single function object
 * can be posted to a queue or handed on as a callback; ConnectionManager, for instance, posts
 * kinds 0 and 1 with itself as target and the new connection or window status as argument.
 * invoke() switches on kind and casts target and argument to the types that branch expects, so a
 * mismatched pair fails with a ClassCastException when the task runs, not when it is built. Most
 * branches update a view model's state, pass a value to a Kotlin function, or launch a coroutine
 * job on a view model's scope. Kinds 10, 13 and 14 return a value and every other kind returns
 * Unit. Any kind outside 0 to 28 takes the final branch.
 */
package tordelin.connection

import analytics2.ButtonClickEvent
import adapters.CallbackAdapter
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import applifecycle.AppLifecycle
import app.c2p.ConnectionState2
import app.alerts.WindowStatus
import app.loyalty.ui.Product
import app.timer2.PreferredChargingTime
import clipboard.ClipboardAccess
import commands.EngineCommand
import controller.ScenarioController
import app.vehicle.events.Logger2
import app.dispatch5.CoverageState
import descriptors.Descriptor
import descriptors.SealedDescriptorKind
import drivestate.SecondaryDriveState
import app.ui.session.FilterOption
import heating.HeatingState
import app.heating.HeatingViewModel
import helpers.buildDescriptor
import helpers.climatePlansMessage
import helpers.withAuxiliaryHeatingResult
import holder.ControllerHolder
import java.time.DayOfWeek
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.ListUpdateJob
import listing.ListViewModel
import lockstates.withLocking
import lockstates.withUnlocking
import logging.logDebug
import logging.logInfo
import app.compose3.NavigatorViewModel
import app.notifications.settings.NotificationSettingsState
import app.notifications.settings.NotificationSettingsViewModel
import app.notifications.settings.SettingChangeHandlerJob
import app.emitter.OperationRequest
import operations.OperationType
import overlays.ActivationViewModel
import overlays.DisconnectedViewModel
import overlays.FailureViewModel
import overlays.FinishedViewModel
import overlays.InterruptionViewModel
import overlays.ManeuverViewModel
import overlays.ParkingSessionViewModel
import overlays.ParkingViewModel
import overlays.SecondaryDriveStateJob
import app.p2c2.P2CController
import parkingmodel.UserAction
import norrevik.NorreVik
import norrevik.NorreVikMessage
import app.account.AvailableRewardState
import app.account.BadgeFilter
import richtext.RichText
import car.rpa.RpaStarter
import app.climate3.ReminderViewModel
import app.climate3.ScheduleRepeatMode
import app.climate3.TimerCardData
import screens.ScreenType
import serializers.DescriptorElementsBuilder
import serializers.SealedSerializer
import app.connection.ConnectionSession
import snapshot.SnapshotValue
import statemachine.ActivationStateMachine
import statemachine.DisconnectedStateMachine
import statemachine.DriveStateMachine
import statemachine.FailureStateMachine
import statemachine.FinishedStateMachine
import statemachine.InterruptionStateMachine
import statemachine.ManeuverStateMachine
import statemachine.ScenarioSelectionStateMachine
import statemachine.SecondaryDriveStateNotification
import temperature.TemperatureState
import app.charging.ui2.TemperatureViewModel
import app.charging.ui2.TimerCard
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.LockStatus
import app.vehicle.VehicleState
import app.vehicle.VehicleViewModel
import app.vehicle.ViewState
import app.c2p.EngineState
import vehiclestatus.KeyState
import vehiclestatus.ParkingDirection

/**
 * Holds a kind selector with an untyped target and argument; all three are read-only, so invoking
 * the same task again repeats the same action on the same objects.
 */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            // The connection object is read from the manager when the task runs, so a state that
            // replaced the old one after posting still receives the change.
            0 -> (target as ConnectionManager).state.onCarConnectionStateChanged(argument as ConnectionState2)
            1 -> (target as ConnectionManager).state.onWindowStatusChanged(argument as WindowStatus)
            2 -> {
                // Only the product's id reaches the callback; kinds 22, 23, 25 and 26 follow the
                // same pattern with other id sources.
                val id = (argument as Product).id
                (target as (String) -> Unit).invoke(id)
            }
            3 -> {
                // Operation ordinal 29 is the lock request, 30 the unlock request
                val ordinal = (target as OperationRequest).operation.ordinal
                val view = argument as DeviceSecurityViewModel
                val newState = when (ordinal) {
                    // Both branches copy the current ViewState, set the Locking or Unlocking
                    // status and disable the switch; any other ordinal yields null, and the view
                    // is then left untouched.
                    29 -> (view.getState() as ViewState).copy(
                        vehiclePrimaryState = LockStatus.Locking,
                        isSwitchEnabled = false
                    )
                    30 -> (view.getState() as ViewState).copy(
                        vehiclePrimaryState = LockStatus.Unlocking,
                        isSwitchEnabled = false
                    )
                    else -> null
                }
                if (newState != null) {
                    view.updateViewState(newState)
                }
            }
            4 -> {
                val ordinal = (target as OperationRequest).operation.ordinal
                val bVar = argument as VehicleViewModel
                val newState = when (ordinal) {
                    // Unlike kind 3, the new state comes from the withLocking and withUnlocking
                    // helpers on VehicleState, and no switch flag is changed here.
                    29 -> (bVar.state as VehicleState).withLocking()
                    30 -> (bVar.state as VehicleState).withUnlocking()
                    else -> null
                }
                if (newState != null) {
                    bVar.updateViewState(newState)
                }
            }
            5 -> {
                (target as RpaStarter).resetSession()
                (argument as () -> Unit).invoke()
            }
            6 -> {
                // The settings handler job is launched only when the snapshot's state says the
                // user was redirected to the system setting; otherwise the task does nothing.
                if (((argument as SnapshotValue<*>).value as NotificationSettingsState).redirectedToSystemSetting) {
                    val vm = target as NotificationSettingsViewModel
                    vm.viewModelScope.launch(block = SettingChangeHandlerJob(vm, null))
                }
            }
            7 -> {
                val status = (target as ConnectionSession).appStatus
                if (status != null) {
                    val lifecycle = argument as AppLifecycle
                    // The listener is notified only on a real change, so posting the same
                    // lifecycle twice produces one onAppStatusChanged call; with no appStatus the
                    // lifecycle is dropped.
                    if (status.lifecycle != lifecycle) {
                        status.lifecycle = lifecycle
                        status.listener?.onAppStatusChanged(status)
                    }
                }
            }
            8 -> {
                val navigator = (target as ConnectionSession).overlayNavigator
                if (navigator != null) {
                    // next is whichever state machine the controller reports as current at the
                    // moment the task runs.
                    val next = ((argument as ControllerHolder).controller as ScenarioController).currentStateMachine()
                    val currentOverlay = navigator.currentOverlay
                    // An overlay that is not a ParkingViewModel counts as absent, so it is
                    // replaced on every run.
                    val current = currentOverlay.value as? ParkingViewModel
                    // Replace the overlay only when it was built for another state machine
                    if (current == null || current.sourceHash() != next.hashCode()) {
                        // The outgoing overlay is closed before its replacement is built; when the
                        // current overlay is not a ParkingViewModel, nothing is closed.
                        current?.close()
                        val overlay = when (next) {
                            is ActivationStateMachine -> ActivationViewModel(next)
                            is ManeuverStateMachine -> ManeuverViewModel(next)
                            is FailureStateMachine -> FailureViewModel(next)
                            is DriveStateMachine -> {
                                // The drive view model is given next.hashCode(), the same value
                                // the check above compares sourceHash() against.
                                val viewModel = ParkingSessionViewModel(ScreenType.DRIVE, next.hashCode())
                                viewModel.driveStateMachine = next
                                // Registration comes before the flows are seeded and before
                                // next.publishState() runs, so the view model is already one of
                                // next's listeners when that call happens.
                                next.listeners.register(viewModel)
                                viewModel.updateDriveMode(next.driveMode)
                                viewModel.isActive.update { next.isActive }
                                viewModel.isPaused.update { next.isPaused }
                                viewModel.isReady.update { next.isReady }
                                viewModel.updateMessage(next.message)
                                viewModel.status.update { next.status }
                                // The secondary drive state is handed to a coroutine job on the
                                // view model's scope instead of being written directly like the
                                // other fields.
                                viewModel.viewModelScope.launch(
                                    block = SecondaryDriveStateJob(viewModel, next.secondaryDriveState, null)
                                )
                                viewModel.isBusy.update { next.isBusy }
                                next.publishState()
                                viewModel
                            }
                            is ScenarioSelectionStateMachine -> {
                                val viewModel = ParkingSessionViewModel(ScreenType.SCENARIO_SELECTION, next.hashCode())
                                viewModel.scenarioStateMachine = next
                                next.listeners.register(viewModel)
                                viewModel.scenarioSelection.update { next.scenarioSelection }
                                // The selection toggle is the inverse of the machine's lock flag:
                                // a locked selection gives isSelectionEnabled false.
                                viewModel.isSelectionEnabled.update { !next.isSelectionLocked }
                                viewModel.isActive.update { next.isActive }
                                viewModel.updateMessage(next.message)
                                viewModel.isStartAllowed.update { next.isStartAllowed }
                                viewModel.isFinishAllowed.update { next.isFinishAllowed }
                                viewModel.supportedScenarios.update { next.supportedScenarios }
                                viewModel.isBusy.update { next.isBusy }
                                viewModel.status.value = next.status
                                next.publishState()
                                viewModel
                            }
                            is FinishedStateMachine -> FinishedViewModel(next)
                            is InterruptionStateMachine -> InterruptionViewModel(next)
                            is DisconnectedStateMachine -> DisconnectedViewModel(next)
                        }
                        // The new overlay is published last, after a drive or scenario view model
                        // has been fully seeded.
                        currentOverlay.value = overlay
                    }
                }
            }
            9 -> {
                val viewModel = target as ListViewModel
                val data = argument as List<*>
                // The list update runs as a coroutine on the list view model's scope, so the task
                // returns before the data is applied.
                viewModel.viewModelScope.launch(block = ListUpdateJob(viewModel, data, null))
            }
            // Builds a log-style line; a null argument is rendered as the text null, and key a
            // with argument 1 gives "migrate key: a, value: 1".
            10 -> return "migrate key: " + (target as String) + ", value: " + argument
            11 -> {
                // A null secondary state is ignored, and so is one equal to the machine's current
                // value, so listeners get a SecondaryDriveStateNotification only when the value
                // actually changes.
                val secondaryDriveState = target as SecondaryDriveState?
                if (secondaryDriveState != null) {
                    val drive = argument as DriveStateMachine
                    if (drive.secondaryDriveState != secondaryDriveState) {
                        drive.secondaryDriveState = secondaryDriveState
                        drive.listeners.dispatch(SecondaryDriveStateNotification(secondaryDriveState, 0))
                    }
                }
            }
            12 -> {
                val controller = target as ScenarioController
                val action = argument as UserAction
                // The controller's tag and the action name are logged before the action is handed
                // to the controller's onUserAction function.
                logDebug(Logger2, (controller.tag as String) + ".triggerUserAction(" + action.name + ")")
                (controller.onUserAction as (UserAction) -> Unit).invoke(action)
            }
            13 -> {
                // ScheduleRepeatMode.Once picks the first string resource and every other mode
                // picks the second; the resolved text becomes the label of the returned
                // ButtonClickEvent.
                val resId = if (target as ScheduleRepeatMode == ScheduleRepeatMode.Once) 2131886160 else 2131886161
                val label = (argument as ReminderViewModel).stringResource.getString(resId)
                return ButtonClickEvent(label)
            }
            14 -> {
                // Returns a sealed-kind descriptor named by target, with no type-parameter
                // descriptors, whose elements are supplied by the serializer passed as argument.
                return buildDescriptor(
                    target as String, SealedDescriptorKind, arrayOf<Descriptor>(),
                    DescriptorElementsBuilder(argument as SealedSerializer, 0)
                )
            }
            15 -> {
                val controller = target as P2CController
                val state = controller.vehicleStatus
                // The engine moves to STARTING_UP only for START; any other command keeps the
                // current engine state, still marks the key in range and sets isStartRequested to
                // false.
                val isStart = argument as EngineCommand == EngineCommand.START
                controller.update(
                    state.copy(
                        engineState = if (isStart) EngineState.STARTING_UP else state.engineState,
                        keyState = KeyState.KEY_IN_RANGE,
                        isStartRequested = isStart
                    )
                )
                // The notification state is read after the vehicle status update, and its only
                // change is the parking direction derived from the selector mode; for example,
                // mode ordinal 4 gives PARKING_OUT.
                val notificationState = controller.notificationState
                // Selector mode ordinals: 0 initial, 1 and 3 parking in, 2 and 4 parking out
                val direction = when (controller.selector.mode.ordinal) {
                    0 -> ParkingDirection.INIT
                    1 -> ParkingDirection.PARKING_IN
                    2 -> ParkingDirection.PARKING_OUT
                    3 -> ParkingDirection.PARKING_IN
                    4 -> ParkingDirection.PARKING_OUT
                    else -> throw NoWhenBranchMatchedException()
                }
                controller.update(notificationState.copy(parkingDirection = direction))
            }
            16 -> {
                val text = argument as String
                (target as ClipboardAccess).setText(RichText(6, text, null))
            }
            17 -> {
                val context = target as Context
                val intent = argument as Intent
                try {
                    // Any Exception from startActivity, such as ActivityNotFoundException when no
                    // activity handles the intent, ends the task quietly with Unit.
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                    // Failures to start the activity are ignored
                }
            }
            18 -> {
                // The argument function is wrapped in a CallbackAdapter before it is installed as
                // the navigator's listener.
                val adapter = CallbackAdapter(19, argument as Function1<*, *>)
                (target as NavigatorViewModel).setListener(adapter)
            }
            19 -> {
                val request = argument as OperationRequest
                val viewModel = target as HeatingViewModel
                // SetClimatePlans sets only the snackbar message; every other operation goes
                // through withAuxiliaryHeatingResult with a flag that is true only for
                // StopBelroZo.
                val newState = if (request.operation == OperationType.SetClimatePlans) {
                    (viewModel.state as HeatingState).copy(
                        snackbarMessage = climatePlansMessage(viewModel.stringResource)
                    )
                } else {
                    withAuxiliaryHeatingResult(
                        viewModel.state as HeatingState,
                        viewModel.stringResource,
                        request.operation == OperationType.StopBelroZo
                    )
                }
                viewModel.updateViewState(newState)
            }
            20 -> {
                val viewModel = target as TemperatureViewModel
                val ordinal = (argument as OperationRequest).operation.ordinal
                val stringResource = viewModel.stringResource
                // Ordinal 26 shows the formatted string as an error and 28 shows the same string
                // as an info message; any other ordinal submits the current state unchanged, so
                // updateViewState runs for every operation.
                val newState = when (ordinal) {
                    26 -> (viewModel.state as TemperatureState).copy(
                        errorMessage = stringResource.getFormattedString(2131889032),
                        showError = true
                    )
                    28 -> (viewModel.state as TemperatureState).copy(
                        infoMessage = stringResource.getFormattedString(2131889032),
                        showInfo = true
                    )
                    else -> viewModel.state as TemperatureState
                }
                viewModel.updateViewState(newState)
            }
            21 -> (target as (BadgeFilter) -> Unit).invoke(argument as BadgeFilter)
            22 -> {
                val id = (argument as AvailableRewardState).id
                (target as (String) -> Unit).invoke(id)
            }
            // Kinds 23, 25 and 26 each pass only a nullable Long id to the callback, taken from a
            // timer card, a charging timer card or a preferred charging time.
            23 -> {
                val timerCard = argument as TimerCardData
                (target as (Long?) -> Unit).invoke(timerCard.id)
            }
            24 -> (target as (DayOfWeek) -> Unit).invoke(argument as DayOfWeek)
            25 -> {
                val timerCard = argument as TimerCard
                (target as (Long?) -> Unit).invoke(timerCard.id)
            }
            26 -> {
                val chargingTime = argument as PreferredChargingTime
                (target as (Long?) -> Unit).invoke(chargingTime.id)
            }
            27 -> (target as (FilterOption) -> Unit).invoke(argument as FilterOption)
            28 -> {
                // The callback receives the opposite of the checkbox state, so isChecked true
                // sends false.
                val isAudioEnabled = (argument as CoverageState).isChecked.not()
                (target as (Boolean) -> Unit).invoke(isAudioEnabled)
            }
            else -> {
                // Every kind not matched above lands here: the NorreVik callback is cleared after
                // logging and before the argument callback runs.
                val norreVik = target as NorreVik
                logInfo(norreVik, NorreVikMessage(norreVik, 3))
                norreVik.setCallback(null)
                (argument as () -> Unit).invoke()
            }
        }
        // Reached by every branch that does not return early, including those that did nothing
        // because a guard failed.
        return Unit
    }
}

package app.compose

import app.c2p.ConnectionState2
import app.c2p.EngineState
import app.c2p.HighPrioMessage
import app.compose3.NavigatorBinding as SdkReferences
import app.compose3.NavigatorViewModel as SdkHost
import app.di.modules5.ActionSetA
import app.di.modules5.BaseValuesState
import app.di.modules5.FirstAction
import app.di.modules5.FirstGroupAction
import app.di.modules5.FlagStartState
import app.di.modules5.OneAction
import app.di.modules5.ScenarioStateMachine
import app.di.modules5.SecondAction
import app.di.modules5.SecondGroupAction
import app.di.modules5.ToggleAction
import app.di.modules5.ZeroAction
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.heating.HeatingViewModel
import app.logging.errorLog
import app.rules.userActionOf
import app.state3.ConnectionErrorRetry
import app.state3.ConnectionErrorState
import app.state3.ConnectionErrorWithStatus
import app.state3.ConnectionModule
import app.di.modules5.ChangeScenarioState
import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.events.getSourceType
import app.timer2.ChargingTime as CheckboxItem
import common.ScenarioInputs
import connection2.ConnectionData
import meb.data.MEBCarData
import parking.ParkingCommand
import statemachine2.DataEventOne
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.StateMachineState

/**
 * Runs one of several small lambda bodies that share this class; [caseIndex] selects the body,
 * [receiver] and [capture] are the values that body works on.
 *
 * The cases its callers build (the original, app/compose/LambdaDispatcher.kt, is left out of the build: R8 merged some
 * thirty lambdas into it, most over classes declared nowhere):
 * - 17 and 18: NavigatorViewModel.wrapBlock's navigation block, run with the current binding's NavController (copied);
 * - 23: DepartureTimer's charging-time switch, handing the time's id and the new checked flag on (copied);
 * - 26: BaseValuesState's (and SimpleValuesState's) transitions, written after the settled history state's
 *   (MultiCaseLambda case 5): the original case 26 is an activation machine's and reads types the scenario states lack.
 * - 15: ConnectionModule's error setup (the sub machine of ConnectionErrorState): a connection error reported while in
 *   it moves to the error sub-state of the new error (the terminal ones show a status, the others offer a retry);
 * - 19: SyncCoroutine's request callback on the auxiliary heating screen: a stop request taken by the car marks the
 *   heater stopped and ends the sending indicator (as ActionTask 19 for the same pair);
 * - 25: the parking scenario machine's (InitialParkingState) state-independent jumps: DRIVE_1 and DRIVE_2 (the
 *   screen's commands) and an IN_PROGRESS status arriving when no drive command was sent (app.auth2's
 *   deterministicEvent, ZeroAction);
 * - 27, 28, 29: the MEB touch-diagnosis states (FirstAction active, SecondAction inactive, ToggleAction the unlock
 *   begun from active when its flag is set), as the MLB diagnosis states (FlowTransform 22-24) over the car's
 *   touch-diagnosis request flag and the presenter's unlock commands.
 * No caller builds the others; they throw.
  */
class LambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val capture: Any?
) : (Any?) -> Any?, app.functions.Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            15 -> {
                val event = arg as Event
                val module = capture as ConnectionModule
                // Only a reported connection error changes the error sub-state; the same error again stays put.
                val data = (event as? DataEventOne)?.payload as? ConnectionData
                if (data?.state != ConnectionState2.ERROR) return null
                val error = data.connectionErrorStatus
                val next: StateMachineState = if (ConnectionErrorState.isTerminal(error)) {
                    ConnectionErrorWithStatus(error)
                } else {
                    ConnectionErrorRetry(error)
                }
                return if (next != module.currentState) next else null
            }
            19 -> {
                val request = receiver as OperationRequest
                val vm = capture as HeatingViewModel
                // The stop has been taken: the heater is off and nothing is being sent any more.
                if (request.operation == AcAction.StopBelroZo) {
                    vm.setState(
                        vm.state.copy(
                            isRunning = false,
                            isSendingRequest = false,
                            isSendingStopRequest = false,
                            sendingRequestTitle = null
                        )
                    )
                }
                return Unit
            }
            25 -> {
                val event = arg as Event
                val machine = receiver as ScenarioStateMachine
                return if (event is DataEventThree) {
                    when (userActionOf(event)) {
                        ParkingCommand.DRIVE_1 -> OneAction()
                        ParkingCommand.DRIVE_2 -> ActionSetA()
                        else -> null
                    }
                } else if (event is DataEventTwo && highPrioOf(event).functionStatus == EngineState.IN_PROGRESS) {
                    // The car drives although the app sent no drive command: the plain parking state, logged.
                    val current = machine.currentState
                    if (current is OneAction || current is ActionSetA || current is ZeroAction) {
                        null
                    } else {
                        machine.getLogger()?.let {
                            errorLog(it, "Received `IN_PROGRESS` after `PAUSED` without sending a `DRIVE_1` or `DRIVE_2` command.")
                        }
                        ZeroAction()
                    }
                } else {
                    null
                }
            }
            27 -> {
                val event = arg as Event
                val self = receiver as FirstAction
                val session = capture as FlagStartState
                // Every event goes to the state's own listener (the diagnosis timeout) first.
                (self.handler as (Any?) -> Any?).invoke(event)
                return if (event is DataEventTwo) {
                    if (!highPrioOf(event).isTouchDiagnosisRequest) SecondAction(session) else null
                } else if (event is DataEventThree && userActionOf(event) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    // The unlock remembers that it began from the active state.
                    ToggleAction(session, true)
                } else {
                    null
                }
            }
            28 -> {
                val event = arg as Event
                val self = receiver as SecondAction
                val session = capture as FlagStartState
                (self.handler as (Any?) -> Any?).invoke(event)
                return if (event is DataEventTwo) {
                    if (highPrioOf(event).isTouchDiagnosisRequest) FirstAction(session) else null
                } else if (event is DataEventThree && userActionOf(event) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    ToggleAction(session, false)
                } else {
                    null
                }
            }
            29 -> {
                val event = arg as Event
                val self = receiver as ToggleAction
                val session = capture as FlagStartState
                (self.handler as (Any?) -> Any?).invoke(event)
                val fromActive = self.enabled
                return if (event is DataEventTwo) {
                    // Unlocking from the inactive state: the car asking for the diagnosis again returns to active.
                    if (highPrioOf(event).isTouchDiagnosisRequest && !fromActive) FirstAction(session) else null
                } else if (event is DataEventThree) {
                    when (userActionOf(event)) {
                        // The finished unlock waits for the car's readiness (after an unlock begun from active, with
                        // its own timeout; else until the car reports it).
                        ParkingCommand.TOUCH_DIAGNOSIS_FINISH_UNLOCK ->
                            if (fromActive) FirstGroupAction(session) else SecondGroupAction(session)
                        // A cancelled unlock returns to the state it began from.
                        ParkingCommand.TOUCH_DIAGNOSIS_CANCEL_UNLOCK ->
                            if (fromActive) FirstAction(session) else SecondAction(session)
                        else -> null
                    }
                } else {
                    null
                }
            }
            17 -> {
                val launcherIntent = capture as (Any?, Any?) -> Any?
                val intent = LambdaDispatcher(18, launcherIntent, arg)
                (receiver as SdkHost).runWithBinding(intent)
                return Unit
            }
            18 -> {
                val uri = (arg as SdkReferences).navController
                val launch = receiver as (Any?, Any?) -> Any?
                val stdLauncher = capture
                launch.invoke(uri, stdLauncher)
                return Unit
            }
            23 -> {
                val checked = arg as Boolean
                // The screen's charging-time rows carry the display form of the timer's charging times (same id).
                val chargingTimeId = (capture as app.timer2.PreferredChargingTime).id
                val viewModelFunction = receiver as (Any?, Any?) -> Any?
                viewModelFunction.invoke(chargingTimeId, checked)
                return Unit
            }
            26 -> {
                val event = arg as Event
                val self = receiver as BaseValuesState
                val state = capture as parking.DriveState
                // The next state, or null when the event causes no transition: a status reporting another scenario
                // makes that one the settled scenario; an accepted request for another scenario starts a change.
                return if (event is DataEventTwo) {
                    self.updateFromInput(event, self.converter)
                    val scenario = ScenarioInputs.reportedScenario(event)
                    if (state != scenario) HistoryScenarioState(scenario, self.values) else null
                } else if (event is DataEventThree) {
                    if (InitialState.changeEvents.contains(getSourceType(event))) {
                        val scenario = ScenarioInputs.requestedScenario(event)
                        if (state != scenario) ChangeScenarioState(scenario, state, self.values) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> throw IllegalStateException("arm $caseIndex left out")
        }
    }

    /** The car's high-priority message in an MEB data event (a default one for any other payload). */
    private fun highPrioOf(event: DataEventTwo): HighPrioMessage =
        (event.payload as? MEBCarData)?.highPrioMessage ?: HighPrioMessage()
}

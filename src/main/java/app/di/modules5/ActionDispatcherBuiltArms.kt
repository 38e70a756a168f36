package app.di.modules5

import app.c2p.HighPrioMessage
import app.charging.ui.toRequirementsState
import app.charging4.ChargeModeState
import app.charging4.ChargingScreenViewModel
import app.drive.basic.DriveTimings
import app.emitter.OperationRequest
import app.modules3.ActiveState
import app.modules3.IdleState
import app.modules3.StateConfigProvider
import app.sensors.StateMachineListener
import app.ui10.mapInput
import app.ui3.FileResponseConverter
import app.ui9.isCompleted
import app.ui9.isError
import app.vehicle.events2.MlbScenarioInputs
import app.vehicle.events2.ScenarioBaseState
import app.vehicle.events2.ScenarioSelectionState
import app.vehicle.events2.ScenarioState
import app.vehicle.events2.TargetScenarioState
import common.ScenarioInputs
import drive.DriveState
import meb.data.MEBCarData
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.TimeoutEvent

/**
 * One callback object whose behaviour is selected by [caseId]; [captured] and [extra] are the two values the selected
 * case works on.
 *
 * The cases its callers build (the original, app/di/modules5/ActionDispatcher.kt, is left out of the build: R8 merged
 * some thirty lambdas into it, its state-machine cases over drive/maneuver/remote machines that exist nowhere):
 * - 0, 1: the MEB touch-diagnosis states that wait for the car's readiness after an unlock (FirstGroupAction after
 *   one begun from the active state, SecondGroupAction), as the MLB lock and start states (FlowTransform 25, 26): the
 *   car asking for the diagnosis again is the readiness; it returns to the active state (FirstAction);
 * - 2: the state-independent step of that machine (ScenarioStateMachine over a FlagStartState): the car's new MEB
 *   values are kept and published;
 * - 4: ChargeModeLoader's operation callback (ChargeStatusHelper's loading callback) on the charge mode screen;
 * - 13: the MLB scenario state's step (ScenarioBaseState), as the MEB settled state's (LambdaDispatcher 26);
 * - 27, 28: the state-independent step of the PPE sub machines that StateConfigProvider builds over an IdleState and
 *   an ActiveState, as SwitchLambda 0 over a StateViewModel.
 * Any other case throws [IllegalArgumentException].
 */
class ActionDispatcher(
    val caseId: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Each case casts p1, captured and extra to the types it expects, so a caseId paired with values of other types
     * fails with ClassCastException. Cases that are state-machine handlers return the next state or null to stay in
     * the current state.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // Every event is passed to the state's own handler first, and only then checked for a transition.
            val input = p1 as Event
            ((captured as FirstGroupAction).handler as (Any?) -> Any?).invoke(input)
            val session = extra as FlagStartState
            when (input) {
                // Not ready (the car no longer asks for the diagnosis): the pending state waits for it.
                is DataEventTwo -> if (!highPrioOf(input).isTouchDiagnosisRequest) SecondGroupAction(session) else null
                // Gives up waiting once three status intervals have passed.
                is TimeoutEvent -> if (input.elapsed >= 3 * DriveTimings.statusInterval) FirstAction(session) else null
                else -> null
            }
        }
        1 -> {
            val input = p1 as Event
            ((captured as SecondGroupAction).handler as (Any?) -> Any?).invoke(input)
            // Only the car's readiness resolves; ticks and other events keep this state.
            if (input is DataEventTwo && highPrioOf(input).isTouchDiagnosisRequest) {
                FirstAction(extra as FlagStartState)
            } else {
                null
            }
        }
        2 -> {
            val input = p1 as Event
            val session = extra as FlagStartState
            // New values are stored and published only when they differ, so repeated identical reports push nothing.
            if (input is DataEventTwo) {
                val values = toRequirementsState(input)
                if (session.values != values) {
                    session.values = values
                    session.publish()
                }
            }
            null
        }
        4 -> {
            val viewModel = captured as ChargingScreenViewModel
            // Fills the pending mode from the current charge mode only when none is pending, so a mode already chosen
            // is not overwritten before the result is applied.
            if ((viewModel.currentState() as ChargeModeState).pendingChargeMode == null) {
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingChargeMode = state.currentChargeMode))
            }
            val result = extra as OperationRequest
            if (isCompleted(result)) {
                // On completion the pending mode becomes the current mode and pending is cleared; an error only
                // clears pending. Any other result leaves both as they are.
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(currentChargeMode = state.pendingChargeMode, pendingChargeMode = null))
            } else if (isError(result)) {
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingChargeMode = null))
            }
            Unit
        }
        13 -> {
            val input = p1 as Event
            val state = captured as ScenarioBaseState
            val current = extra as DriveState
            when (input) {
                is DataEventTwo -> {
                    // The connection's logger once the state belongs to a running machine (as the session states log).
                    val logger = if (state.getContextResult() != null) app.vehicle.events.Logger2 else null
                    state.applyInput(input, logger, state.tracker as? FileResponseConverter)
                    // The car reporting another scenario makes that one the settled scenario.
                    val scenario = MlbScenarioInputs.reportedScenario(input)
                    if (scenario != current) ScenarioState(scenario, state.getValues()) else null
                }
                is DataEventThree -> {
                    // An accepted request for another scenario starts a change towards it.
                    if (ScenarioSelectionState.SCENARIO_CHANGE_ACTIONS.contains(ScenarioInputs.requestType(input))) {
                        val scenario = ScenarioInputs.requestedScenario(input)
                        if (scenario != current) TargetScenarioState(current, scenario, state.getValues()) else null
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        27 -> {
            val input = p1 as Event
            if (input is DataEventTwo) {
                val values = mapInput(input)
                val idle = captured as IdleState
                // Skipping equal values avoids pushing a redundant update to the sub machine's sink.
                if (idle.values != values) {
                    idle.values = values
                    ((extra as StateConfigProvider).stateCallback as? StateMachineListener)?.updateValues(values)
                }
            }
            // This handler never changes state.
            null
        }
        28 -> {
            val input = p1 as Event
            if (input is DataEventTwo) {
                val values = mapInput(input)
                val active = captured as ActiveState
                if (active.values != values) {
                    active.values = values
                    ((extra as StateConfigProvider).stateCallback as? StateMachineListener)?.updateValues(values)
                }
            }
            null
        }
        else -> throw IllegalArgumentException("No ActionDispatcher case $caseId")
    }

    /** The car's high-priority message in an MEB data event (a default one for any other payload). */
    private fun highPrioOf(event: DataEventTwo): HighPrioMessage =
        (event.payload as? MEBCarData)?.highPrioMessage ?: HighPrioMessage()
}

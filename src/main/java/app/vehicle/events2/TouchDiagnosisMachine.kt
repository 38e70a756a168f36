package app.vehicle.events2

import app.statemachine.StateMachineConfigBase
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition
import statemachine2.TimeoutEvent
import states.TouchDiagnosisIdleState
import states.TouchDiagnosisLockState
import states.TouchDiagnosisStartState
import states.TouchDiagnosisUnlockState
import states.TouchDiagnosisWaitingState

/**
 * The MLB touch-diagnosis sub machine (kind 1, as [ParkingStateMachine]) of [DiagnosisScreen]: the diagnosis steps
 * (FlowTransform cases 22-26) over the car's reports, the user's unlock commands and the elapsed time. It starts idle
 * (the car asks for the diagnosis) when the car requested it, else waiting.
 */
class TouchDiagnosisMachine(owner: DiagnosisScreen) : StateMachineConfigBase(1) {
    override val definition: StateMachineDefinition = StateMachineDefinition(
        setOf(
            TouchDiagnosisIdleState::class,
            TouchDiagnosisWaitingState::class,
            TouchDiagnosisUnlockState::class,
            TouchDiagnosisLockState::class,
            TouchDiagnosisStartState::class,
        ),
        setOf(DataEventTwo::class, DataEventThree::class, TimeoutEvent::class),
        null,
        if (owner.diagnosisRequested) TouchDiagnosisIdleState() else TouchDiagnosisWaitingState(),
        emptySet(),
    )
}

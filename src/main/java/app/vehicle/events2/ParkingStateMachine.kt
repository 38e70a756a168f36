package app.vehicle.events2

import app.parking.message.MlbState
import app.statemachine.StateMachineConfigBase
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition
import statemachine2.TimeoutEvent
import vehicle.messages.ScreenStateData2

/**
 * The MLB sub-state machine (kind 1) of the active and the unlocked parking states: the drive's
 * function states over the parking values, as FlowTransform cases 10-16 move between them on the
 * car's reports ([DataEventTwo]), the user's commands ([DataEventThree]) and the elapsed time
 * ([TimeoutEvent]). It starts in the not-started state (ParkingStatusState, as the MEB function
 * machine starts in FunctionInitState: DriveActivationHandler reports both as not active, not
 * started) with the parent state's values and the MLB state INIT.
 */
class ParkingStateMachine private constructor(values: ScreenStateData2) : StateMachineConfigBase(1) {

    constructor(owner: ActiveParkingState) : this(owner.values)

    constructor(owner: UnlockedParkingState) : this(owner.values)

    override val definition: StateMachineDefinition = StateMachineDefinition(
        setOf(
            ParkingStatusState::class,
            IdleStatusState::class,
            FunctionStatusState::class,
            ValuesStatusState::class,
            ValuesFunctionStatusState::class,
            ParkingCheckState::class,
        ),
        setOf(DataEventTwo::class, DataEventThree::class, TimeoutEvent::class),
        null,
        ParkingStatusState(values, MlbState.INIT),
        emptySet(),
    )
}

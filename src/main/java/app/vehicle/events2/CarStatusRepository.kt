package app.vehicle.events2

import statemachine2.Event
import statemachine2.NoOpInputAction

/**
 * The shared transitions of the MLB parking states that take no input of their own: the error state
 * (as the MEB error state, app.di.modules5.ErrorParkingState, whose transitions ignore every input)
 * and the states whose nested machine does the work (scenario selection, active and unlocked
 * parking). They capture no state, so one instance serves every state: each ignores the input and
 * keeps the state; the machine-wide transitions move on from it.
 */
object CarStatusRepository {
    val parkingErrorSpec: (Event) -> Any? = NoOpInputAction.ignoreInputs
    val scenarioSelectionSpec: (Event) -> Any? = NoOpInputAction.ignoreInputs
    val activeParkingSpec: (Event) -> Any? = NoOpInputAction.ignoreInputs
    val unlockedParkingSpec: (Event) -> Any? = NoOpInputAction.ignoreInputs
}

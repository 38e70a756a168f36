package app.vehicle.events2

import statemachine.StateMachine
import statemachine2.Event
import statemachine2.NoOpInputAction
import states.ResumableState
import vehicle.messages.ScreenStateData2

/**
 * The MLB touch-diagnosis state (the MLB machine's createScreenState enters it while the car asks for the diagnosis
 * or starts up): its nested machine ([TouchDiagnosisMachine]) runs the diagnosis steps; [diagnosisRequested] is the
 * car's explicit request, which starts that machine in its idle (requested) state rather than waiting.
 */
class DiagnosisScreen(
    initialStateValues: ScreenStateData2,
    val diagnosisRequested: Boolean,
) : ResumableState() {
    var values: ScreenStateData2 = initialStateValues

    override val valueHolder: StateMachine = TouchDiagnosisMachine(this)

    /** The nested machine does the work: this state ignores the input, as the other MLB parent states. */
    override val specProvider: (Event) -> Any? = NoOpInputAction.ignoreInputs

    override fun notifyValues() {
        viewModelScope?.onValues(values)
    }

    override fun equals(other: Any?): Boolean =
        other is DiagnosisScreen && other.values == values && other.diagnosisRequested == diagnosisRequested

    override fun hashCode(): Int = (super.hashCode() * 31 + values.hashCode()) * 31 + diagnosisRequested.hashCode()

    override fun toString(): String = "DiagnosisScreen(values: $values, diagnosisRequested: $diagnosisRequested)"
}

/*
 * Base for scenario states: it carries the supported set plus a current and a target DriveState,
 * while subclasses supply the mutable values. Equality and the string form use the scenarios and
 * the simple class name but not values, so instances holding different values still compare equal.
 * updateFromInput derives new values from an input event and stores them.
 */
package app.di.modules5

import app.sensors.StateMachineListener
import app.charging.ui.toRequirementsState
import meb.data.MEBStateValues
import parking.DriveState
import statebase.ScenarioStateBase
import statemachine2.DataEventTwo

abstract class ScenarioState(
    val supportedScenarios: Set<DriveState>,
    val currentScenario: DriveState,
    val targetScenario: DriveState
) : ScenarioStateBase() {
    abstract var values: MEBStateValues

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Instances of different subclasses with the same scenarios are told apart by the simple
        // name check below.
        if (other !is ScenarioState) return false
        return other.supportedScenarios == supportedScenarios &&
                other.currentScenario == currentScenario &&
                other.targetScenario == targetScenario &&
                this::class.simpleName == other::class.simpleName
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + supportedScenarios.hashCode()
        result = 31 * result + currentScenario.hashCode()
        result = 31 * result + targetScenario.hashCode()
        return result
    }

    // The converter is only notified when the derived values actually change.
    fun updateFromInput(input: DataEventTwo, converter: StateMachineListener?) {
        val newValues = toRequirementsState(input)
        if (this.values != newValues) {
            this.values = newValues
            converter?.updateValues(newValues)
        }
    }

    override fun toString(): String {
        return "${this::class.simpleName}(" +
                "currentScenario: ${currentScenario.name}, " +
                "targetScenario: ${targetScenario.name}" +
                ")"
    }
}

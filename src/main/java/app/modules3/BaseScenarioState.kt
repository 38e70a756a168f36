/*
 * Serves as the base for scenario states: it pairs a current scenario with a target scenario and
 * lets subclasses store the state values. updateFromInput derives fresh values from an event,
 * stores them through setInitStaticProperties and forwards them to converter. Equality looks only
 * at the class name, the supported scenarios and the two scenarios, never at the stored values.
 */
package app.modules3

import statemachine2.Event
import app.sensors.StateMachineListener
import logger.Logger as Looper
import parking.ppe.PpeStateValues
import app.sensors.SensorState
import app.ui9.debugLog
import app.parking.DriveState

abstract class BaseScenarioState(
    val currentScenario: DriveState,
    val targetScenario: DriveState,
): SensorState() {

    abstract val initialStateValues: PpeStateValues

    abstract fun setInitStaticProperties(values: PpeStateValues)

    /**
     * Comparing simple class names keeps subclasses with the same scenarios apart, while two
     * instances that differ only in their state values still compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other != null &&
            other is BaseScenarioState &&
            other::class.simpleName == this::class.simpleName &&
            other.supportedScenarios == supportedScenarios &&
            other.currentScenario == currentScenario &&
            other.targetScenario == targetScenario


    override fun hashCode(): Int =
            31 *
                    (31 *
                            (31 * super.hashCode() + supportedScenarios.hashCode())
                            + currentScenario.hashCode()) +
                    targetScenario.hashCode()

    override fun toString(): String =
        "${this::class.simpleName}(" +
                "currentScenario: ${currentScenario.name}, " +
                "targetScenario: ${targetScenario.name})"

    /**
     * When the event yields values equal to the stored ones, nothing is stored, logged or sent.
     */
    fun updateFromInput(event: Event, looper: Looper?, converter: StateMachineListener?) {
        val newStateValues = PpeStateValues.fromInput(event)
        if (initialStateValues != newStateValues) {
            // The old values are captured first because in the subclasses shown,
            // initialStateValues reads the field that setInitStaticProperties overwrites. For
            // example, if the old value of isBadConnectionQuality is false and the new one is
            // true, the log reads "isBadConnectionQuality changed to true".
            val previousStateValues = initialStateValues
            setInitStaticProperties(values = newStateValues)

            if (
                previousStateValues.isBadConnectionQuality != newStateValues.isBadConnectionQuality &&
                looper != null
            ) {
                looper.debugLog(
                    "isBadConnectionQuality changed to ${newStateValues.isBadConnectionQuality}"
                )
            }

            converter?.updateValues(newStateValues)
        }

    }

    /**
     * This property is declared after the members, so it is initialised from
     * defaultSupportedScenarios and takes part in equals and hashCode.
     */
    val supportedScenarios: Set<DriveState> = defaultSupportedScenarios
}

/*
 * Base for states that hold a current and a target DriveState plus screen values that subclasses
 * store. applyInput maps an incoming DataEventTwo to new values, stores them only when they
 * differ, logs a change in connection quality and passes the new values to the listener. Equality
 * and hashCode use the class name, supported scenarios and both scenarios but not the values.
 */
package app.vehicle.events2

import app.ui3.FileResponseConverter
import app.ui9.mapDriveState
import app.ui9.TordeLinSupport
import app.vehicle.events.Logger2
import drive.DriveState
import statemachine2.DataEventTwo
import states.VehicleState
import vehicle.messages.ScreenStateData2

abstract class ScenarioStateBase(
    val currentScenario: DriveState,
    val targetScenario: DriveState,
) : VehicleState() {

    val supportedScenarios: Set<DriveState> = ScenarioSelectionState.SUPPORTED_SCENARIOS

    /**
     * Comparing simple class names keeps ScenarioState and TargetScenarioState unequal even when
     * their scenarios match.
     */
    final override fun equals(other: Any?): Boolean =
        other != null
                && other is ScenarioStateBase
                && other::class.simpleName == this::class.simpleName
                && other.supportedScenarios == supportedScenarios
                && other.currentScenario == currentScenario
                && other.targetScenario == targetScenario

    abstract fun getValues(): ScreenStateData2

    abstract fun setValues(values: ScreenStateData2)

    /**
     * Uses the same fields as equals except the class name, so equal states hash alike apart from
     * what super.hashCode contributes.
     */
    final override fun hashCode(): Int {
        var result = super.hashCode()

        result = 31 * result + supportedScenarios.hashCode()
        result = 31 * result + currentScenario.hashCode()
        result = 31 * result + targetScenario.hashCode()

        return result
    }

    fun applyInput(
        input: DataEventTwo,
        logger: Logger2?,
        listener: FileResponseConverter?,
    ) {
        val currentData = getValues()

        val newData = mapDriveState(input)

        // Unchanged data ends here, so neither the logger nor the listener hears of repeated
        // input.
        if (currentData == newData) return

        setValues(newData)

        // Logs only when isBadConnectionQuality flips and a logger is given; for example, false to
        // true logs once.
        if (currentData.isBadConnectionQuality != newData.isBadConnectionQuality && logger != null) {
            TordeLinSupport.log(logger, "isBadConnectionQuality changed to $newData.isBadConnectionQuality")
        }

        // The listener gets the new values after they are stored, so getValues already returns
        // them during the call.
        listener?.onValues(newData)
    }

    final override fun toString(): String {
        return "${this::class.simpleName}(" +
                "currentScenario: ${currentScenario.name}, " +
                "targetScenario: ${targetScenario.name}" +
                ")"
    }
}

/*
 * Models the exit function state, which holds session values and a trajectory phase that callers
 * can replace through applyState and attachSession. currentSession returns whatever values were
 * last attached.
 */
package app.modules3

import app.parking.trajectory.TrajectoryPhase
import parking.ppe.PpeStateValues

class ExitFunctionState(
    values: PpeStateValues,
    functionStatus: TrajectoryPhase
) : BaseDeviceController() {

    /**
     * applyState overwrites this value, and attachSession may replace values with null later on.
     */
    var functionStatus = functionStatus
    var values: PpeStateValues? = values

    private val statusHandler = this::exitFunctionAction
    override val onStep get() = statusHandler

    override fun currentSession(): PpeStateValues? = values
    override fun applyState(functionStatus: TrajectoryPhase) { this.functionStatus = functionStatus }
    override fun attachSession(values: PpeStateValues?) { this.values = values }
}

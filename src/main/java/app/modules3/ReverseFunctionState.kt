/*
 * Models the reverse function state, which may start without session values and sends its values
 * to converter on entry. Its trajectory phase is private, so outside code can change it only
 * through applyState.
 */
package app.modules3

import app.parking.trajectory.TrajectoryPhase
import parking.ppe.PpeStateValues

class ReverseFunctionState(
    values: PpeStateValues?,
    functionStatus: TrajectoryPhase
) : BaseDeviceController() {

    private var functionStatus = functionStatus
    var values = values

    private val statusHandler = this::functionStatusAction
    override val onStep get() = statusHandler

    /**
     * When values is null, onEntry skips the update entirely, so converter keeps whatever it held
     * before.
     */
    override fun onEntry() {
        values?.let { converter?.updateValues(it) }
    }

    override fun currentSession(): PpeStateValues? = values
    override fun applyState(functionStatus: TrajectoryPhase) { this.functionStatus = functionStatus }
    override fun attachSession(values: PpeStateValues?) { this.values = values }
}

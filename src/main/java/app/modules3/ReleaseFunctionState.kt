package app.modules3

import Lx.FunctionStatus
import parking.ppe.PpeStateValues

/**
 * Values start non-null but may later be cleared through attachSession.
 */
class ReleaseFunctionState(
    values: PpeStateValues,
    functionStatus: FunctionStatus
) : BaseDeviceController() {

    var functionStatus = functionStatus
    var values: PpeStateValues? = values

    /**
     * Bound once so onStep keeps returning the same reference.
     */
    private val statusHandler = this::releaseFunctionAction
    override val onStep get() = statusHandler

    override fun currentSession(): PpeStateValues? = values
    override fun applyState(functionStatus: FunctionStatus) { this.functionStatus = functionStatus }
    override fun attachSession(values: PpeStateValues?) { this.values = values }
}

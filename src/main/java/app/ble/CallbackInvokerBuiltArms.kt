package app.ble

import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow.map.ControlViewModel
import app.flow.map.copy
import app.ui10.buildUnavailableSummary

/**
 * The arms of the merged CallbackInvoker (CallbackInvoker.kt, left out of the build) that built callers build:
 * kind 18 (ActionCollector's nothing-to-do step): a climate plan request leaves the plan card showing that the
 * plans are unavailable. Any other kind throws [IllegalStateException].
 */
class CallbackInvoker(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        18 -> {
            val viewModel = first as ControlViewModel
            if ((second as OperationRequest).operation == AcAction.SetClimatePlans) {
                viewModel.setState(
                    viewModel.currentState().copy(unavailableSummary = buildUnavailableSummary(viewModel.stringResource))
                )
            }
            Unit
        }
        else -> throw IllegalStateException("arm $kind left out")
    }
}

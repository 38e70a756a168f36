package app.ble

import android.app.Activity
import android.content.pm.ActivityInfo
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow.map.ControlViewModel
import app.flow.map.copy
import app.ui10.buildUnavailableSummary
import app.viewmodel2.UrlLoader

/**
 * The arms of the merged CallbackInvoker (CallbackInvoker.kt, left out of the build) that built callers build:
 * kind 18 (ActionCollector's nothing-to-do step): a climate plan request leaves the plan card showing that the
 * plans are unavailable; kind 27 (the how-to video screen's close, BottomNavigationKtBuiltArms): the activity's
 * orientation back to the sensor's, then the view model's close step. Any other kind throws [IllegalStateException].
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
        27 -> {
            (first as Activity?)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            // The original's navigate(listener) step: the close event through the view model's listener.
            (second as UrlLoader).errorReporter.invoke()
        }
        else -> throw IllegalStateException("arm $kind left out")
    }
}

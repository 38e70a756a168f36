package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.cancellation.CancelHolder
import app.mapping2.DetailPresenter
import app.di.modules5.BaseAction
import app.modules3.BaseDeviceController
import app.pilopa.TouchDiagnosisResult
import app.ui9.TordeLinSupport
import app.vehicle.events.Logger2 as ConnectionLogger
import app.vehicle.delivery.Vin
import app.vehicle.events2.MLBTouchDiagnosisState
import meb.data.MebTimeoutConfig
import mlb.data.MlbTimeoutConfig
import ppe.data.PpeTimeoutConfig
import statemachine2.TimeoutEvent
import app.sensors.reportTimeout

/**
 * The arms of [MappingLambda] that its callers build (MappingLambda.kt holds the whole R8-merged class, left out of
 * the build: its kind 7 maps a charging station to screen classes that exist nowhere and its default arm calls a
 * function declared nowhere; no caller builds them, nor kinds 0, 1, 2 and 4): RequestHandler's cancel handler (3),
 * DetailPresenter's VIN (5), ViewModelHost's checked change (6) and text layout (10), and the touch-diagnosis
 * timeouts of the MEB (8, BaseAction), MLB (9, MLBTouchDiagnosisState) and PPE (11, BaseDeviceController) states.
 * Any other kind throws [IllegalStateException].
 */
class MappingLambda(private val data: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> { (data as CancelHolder).job.cancel(null); Unit }
            5 -> (data as DetailPresenter).owner.vin?.let(::Vin)
            6 -> { (data as Function0<Unit>).invoke(); Unit }
            8 -> {
                // Events other than timeouts are ignored; the branch always returns null.
                if (p1 is TimeoutEvent) {
                    val state = (data as BaseAction)
                    val context = state.getContextResult()
                    // The timeout fires once the elapsed time reaches the configured limit,
                    // equality included; the debug log needs a context, but the timeout is
                    // reported without one.
                    if (p1.time.compareTo(MebTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            TordeLinSupport.debugLog(ConnectionLogger, "Timeout occurred during MEBTouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        state.tracker?.reportTimeout(TouchDiagnosisResult.InternalTouchDiagnosisDidTimeout)
                    }
                }
                null
            }
            9 -> {
                if (p1 is TimeoutEvent) {
                    val state = (data as MLBTouchDiagnosisState)
                    val context = state.getContextResult()
                    if (p1.time.compareTo(MlbTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            TordeLinSupport.debugLog(ConnectionLogger, "Timeout occurred during MLBTouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        state.tracker?.reportTimeout(TouchDiagnosisResult.InternalTouchDiagnosisDidTimeout)
                    }
                }
                null
            }
            // A null argument is stored as is, clearing the held value.
            10 -> { (data as MutableState<TextLayoutResult?>).value = p1 as TextLayoutResult?; Unit }
            11 -> {
                if (p1 is TimeoutEvent) {
                    val state = (data as BaseDeviceController)
                    val context = state.getContextResult()
                    if (p1.time.compareTo(PpeTimeoutConfig.touchTimeout) >= 0) {
                        if (context != null) {
                            TordeLinSupport.debugLog(ConnectionLogger, "Timeout occurred during PPETouchDiagnosisState. Finish the RPA process and inform the user.")
                        }
                        state.tracker?.reportTimeout(TouchDiagnosisResult.InternalTouchDiagnosisDidTimeout)
                    }
                }
                null
            }
            else -> throw IllegalStateException("MappingLambda kind $kind is built by no caller")
        }
    }
}

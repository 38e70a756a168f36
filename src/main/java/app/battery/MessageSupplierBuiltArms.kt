package app.battery

// The kinds of MessageSupplier that callers build (see README, "Files left out of the build"): MessageSupplier.kt
// holds the whole R8-merged supplier, left out of the build.

import analytics.TrackedScreen
import app.analytics3.ActionKind
import app.analytics3.trackingName
import overlay.OverlayParams
import app.context2.ContextHolder
import app.cache2.ValidityTracker
import app.flows.CombinedFlowFactory
import app.flow3.ErrorResult
import app.main.viewmodel.MainViewModel as MessageSource
import app.snackbar.SnackbarMessage as TextMessage
import app.polling.AndroidResources
import motion.ShakeDetector
import app.spin2.SpinEntryMode
import app.viewmodel7.HomeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import app.R

class MessageSupplier(
  private val  payload: Any?,
  // selects what invoke() produces from payload
  private val  kind:
  Int,
) : () -> Any {
  /**
   * Each kind expects a fixed payload type; a mismatch throws ClassCastException.
   */
  override fun invoke(): Any {
    when (kind) {
      3 -> return TrackedScreen(
        when (payload) {
          // Only BIOMETRICS gets the biometrics screen name; every other mode is treated as manual
          // entry.
          SpinEntryMode.BIOMETRICS -> "SPIN - Activate biometrics - Enter SPIN"
          else -> "SPIN - Enter SPIN - manual"
        }
      )

      5 -> return payload as ErrorResult
      6 -> return ShakeDetector(OverlayParams(payload as ContextHolder))
      11 -> {
        // The response may be null; "--" then stands in for the return code and the reason is
        // empty.
        val response = payload as MqttDisconnectResponse?
        return "MQTT client disconnected. Reason: " + (response?.returnCode ?: "--") + " " + (response?.reasonString ?: "")
      }

      12 -> return "Unable to manual reconnect to MQTT broker due to exception " + (payload as Exception)
      17 -> {
        HomeViewModel.reloadAll(payload as HomeViewModel)
        return Unit
      }

      // A null ActionKind gives a TrackedScreen with a null name.
      18 -> return TrackedScreen((payload as ActionKind?)?.let { trackingName(it) })
      // The check that CombinedFlowFactory hands withMutexLock: whether the ordered vehicles' cached data is still
      // valid (its fetcher's session stamp), as ActionRouter kind 2 checks the search's.
      19 -> return ((payload as CombinedFlowFactory).fetcher.sessionHandle as ValidityTracker).isValid()
      21 -> {
        (payload as MutableSharedFlow<Unit>).tryEmit(Unit)
        return Unit
      }

      22 -> return TextMessage(((payload as MessageSource).stringProvider as AndroidResources).getString(R.string.settings_error))
      else -> throw IllegalStateException("MessageSupplier kind $kind is built by no caller")
    }
  }
}

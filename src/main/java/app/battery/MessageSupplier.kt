/*
 * Packs many small deferred actions into one no-argument function: the kind code picks a branch,
 * which casts the single payload to the type it expects. The branch then returns a value, a log
 * string, a tracked screen or a snackbar message, or returns Unit after a side effect. A payload
 * of the wrong type for its kind throws ClassCastException when invoked, not when the supplier is
 * built.
 */
package app.battery

import analytics.TrackedScreen
import app.alerts.DisconnectErrorStatus
import app.analytics3.ActionKind
import app.analytics3.trackingName
import overlay.OverlayParams
import app.mlb.dispatch.TariffSelectionUiState as ChargeSlotsUiState
import app.context2.ContextHolder
import app.dashboard2.ValidationState
import app.flow3.ErrorResult
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.MainViewModel as MessageSource
import app.snackbar.SnackbarMessage as TextMessage
import app.mqtt.ClientCallback as MqttConnectionCallback
import app.mqtt.MqttConnectionManager
import app.mqtt.SubscriptionRequest as MqttSubscriptionAction
import app.paging.PaginationProcessor
import app.polling.AndroidResources
import motion.ShakeDetector
import app.spells.SpellsUiState
import app.spin2.SpinEntryMode
import app.viewmodel7.HomeViewModel
import app.vehicle.delivery.VehicleIdentifier
import car.connection.BaseCarConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient as BffRetrofitQualifier
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleManager
import app.R

class MessageSupplier(
  private val  payload: Any?,
  // selects what invoke() produces from payload
  private val  kind:
  Int,
) : () -> Any {
  override fun invoke(): Any {
    // Kinds 0 to 21 have their own branches; any other value falls through to the settings-error
    // message.
    when (kind) {
      0 -> return payload as BffRetrofitQualifier
      1 -> {
        (payload as MultiFabItem).onClick()
        return Unit
      }

      2 -> return (payload as Array<MenuEntry>).size
      3 -> return TrackedScreen(
        when (payload as SpinEntryMode) {
          SpinEntryMode.BIOMETRICS -> "SPIN - Activate biometrics - Enter SPIN"
          else -> "SPIN - Enter SPIN - manual"
        }
      )

      4 -> return "${payload as VehicleIdentifier} is not selected"
      5 -> return payload as ErrorResult
      6 -> return ShakeDetector(OverlayParams(payload as ContextHolder))
      7 -> {
        (payload as BaseCarConnection).dispatch(DisconnectErrorStatus, null)
        return Unit
      }

      8 -> return (payload as ChargeSlotsUiState).tariffs.size
      9 -> return MqttConnectionCallback(payload as MqttConnectionManager)
      // The cast binds tighter than the plus, so the action's toString text is appended.
      10 -> return "Processing Mqtt subscription action: " + payload as MqttSubscriptionAction
      11 -> {
        // A null response is accepted: the code then shows as -- and the reason as empty, giving
        // "Reason: -- ".
        val response = payload as MqttDisconnectResponse?
        return "MQTT client disconnected. Reason: " + (response?.returnCode ?: "--") + " " + (response?.reasonString ?: "")
      }

      12 -> return "Unable to manual reconnect to MQTT broker due to exception " + payload as Exception
      // Resolving the text needs the view model's string provider to be AndroidResources; any
      // other provider type throws.
      13 -> return TextMessage(((payload as MainViewModel).stringProvider as AndroidResources).getString(R.string.mqtt_connection_error))
      14 -> return (payload as ErrorResult).cause.stackTraceToString()
      15 -> return "updateLocalPairings(): vehicleInformation = " + payload as VehicleManager.VehicleInformation
      16 -> return "updateVehicleErrorObservers(): Removing pairing for " + (payload as Vehicle).identifier
      17 -> {
        HomeViewModel.reloadAll(payload as HomeViewModel)
        return Unit
      }

      // A null ActionKind still yields a TrackedScreen, with a null name.
      18 -> return TrackedScreen((payload as ActionKind?)?.let { trackingName(it) })
      19 -> return ((payload as PaginationProcessor).state.deltaCalculationResult as ValidationState).hasProtectedFailure()
      20 -> return (payload as SpellsUiState).items.size
      21 -> {
        (payload as MutableSharedFlow<Unit>).tryEmit(Unit)
        return Unit
      }

      else -> return TextMessage(((payload as MessageSource).stringProvider as AndroidResources).getString(R.string.settings_error))
    }
  }
}

/*
 * Packs three untyped arguments with an integer kind, and invoke() casts the arguments to the
 * types that kind expects and runs the matching action. Kinds 0 to 28 cover keystore cleanup,
 * prompts, listener removal, beacon receiver setup, report and log text, map and cluster wiring,
 * coroutine launches and forwarding to static vehicle, Bluetooth, signing and key-exchange
 * helpers. Any other kind treats the arguments as a navigation event, a controller and a
 * completion callback. A kind either returns Unit after a side effect or returns the value it
 * built. A wrong argument type fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package app.vehicle11

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.analytics3.AnalyticsEvent
import app.analytics3.TrackingError
import app.beacon.BeaconScanMonitor
import app.beacon.receiver.BeaconReceiver
import app.coroutine5.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.coroutine5.IllegalStateError
import app.dispatch.AppDispatchers
import app.errorreport.ErrorReport
import app.errors.ErrorCauses
import app.errors.ErrorKey
import app.errorutils.ErrorUtils
import app.genx.result.PendingResult
import app.keychain.AliasMessage
import app.listeners.ListenerAdapter
import logging2.LogLevel
import app.logging.Logger
import app.logging.messages.FailureMessage
import app.maps.Applier
import app.maps.MapApplier
import app.maps.clustering.ClusterKeyHolder
import app.itemlist.ClusterRenderer
import app.messages.UiMessage
import app.messages.tasks.ShowMessageTask
import app.navigation.ClearBackStackEvent
import app.analytics3.ForwardEvent
import app.navigation.NavigationEvent
import app.analytics3.PopUpEvent
import app.prompt.PromptRequest
import app.region.CountryRegion
import app.result.Failure
import app.result.Outcome
import app.result.Success
import app.result.logging.OutcomeLogging
import app.session.SessionContext
import app.session.tasks.SessionTask
import app.ui.messages.MessageHostState
import app.util.Errors
import app.util.HexEncoding
import app.util.PromptLauncher
import app.vehicle.access.AcceptanceState
import app.vehicle.access.AccessStatus
import app.vehicle.access.RemoveDataListener
import app.vehicle.command.CommandController
import app.vehicle.connection.ConnectionDefaults
import app.vehicle.connection.ConnectionDetails
import app.vehicle.events.VehicleConnectionEvents
import app.vehicle.parking.ParkingState
import app.vehicle.state.AdvertisingState
import app.vehicle.state.ConnectionPhase
import app.vehicle.state.LockState
import app.vehicle.transmission.TransmissionRate
import app.vehicle.transport.VehicleTransport
import app.video.VideoPlayerConfig
import java.security.KeyStoreException
import java.util.UUID
import javax.crypto.SecretKey
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.genx.ClientCrossDelegate
import technology.veltenor.cat.genx.ClientDelegate
import technology.veltenor.cat.genx.ClientManagerDelegate
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.CoreGenXStatus
import technology.veltenor.cat.genx.KeyExchangeInformation
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.VehicleManagerImpl
import technology.veltenor.cat.genx.bluetooth.BluetoothClient
import technology.veltenor.cat.genx.bluetooth.BluetoothConnectionManager
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.signatureMessage
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.data.BeaconInformation
import technology.veltenor.cat.genx.vin

/** Deferred action whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Accepts the arguments in first, third, second order with third typed String?, and reorders
     * them for the primary constructor, so each kind still reads them by field name.
     */
    constructor(first: Any?, third: String?, second: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Kinds 6, 9, 10, 12, 13 and 17 to 28 return a value; all other kinds, including navigation,
     * return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Only the key's nullness is checked. When it is null, nothing is deleted or
                // logged.
                if ((first as SecretKey?) != null) {
                    val keyStore = (second as KeystoreAccess).keyStore
                    val alias = third as String
                    // An absent alias counts as success, so deleting twice is harmless. A
                    // KeyStoreException from deleteEntry becomes KeyRemovalError, carrying the
                    // alias as the keychainKey attribute and the original cause. Any other
                    // exception, including one thrown by containsAlias, becomes
                    // KeystoreAccessError.
                    val result: Outcome = try {
                        if (keyStore.containsAlias(alias)) {
                            try {
                                keyStore.deleteEntry(alias)
                                Success(Unit)
                            } catch (e: KeyStoreException) {
                                val error = Errors.fromMessage("Item for $alias could not be removed.")
                                error.attributes = error.attributes + (ErrorKey("keychainKey") to alias)
                                ErrorCauses.attach(error, e)
                                Failure(KeyRemovalError(error))
                            }
                        } else {
                            Success(Unit)
                        }
                    } catch (e: Exception) {
                        Failure(KeystoreAccessError(Errors.fromException(e)))
                    }
                    // Only failures are logged, at WARN level and only while the logger is
                    // enabled; success produces no output.
                    if (result is Failure) {
                        val module = KeychainModule.logModule
                        val message = FailureMessage(19, result, AliasMessage(alias, 1))
                        if (Logger.isEnabled()) {
                            val throwable = OutcomeLogging.throwableOf(result)
                            Logger.log(
                                module,
                                Logger.tag("technology.veltenor.cat.utility.extensions.LExtensionsKt", LogLevel.WARN),
                                throwable,
                                false,
                                message
                            )
                        }
                    }
                }
                Unit
            }

            // Hands the String from third and the RecoveryItem from second to the listener, in
            // that order.
            1 -> {
                (first as RecoveryListener).attemptRecovery(third as String, second as RecoveryItem)
                Unit
            }

            2 -> {
                // Kinds 2 and 3 show the same prompt with the request and the activity in swapped
                // slots; the callback always comes third.
                PromptLauncher.show(first as PromptRequest, second as AppCompatActivity, third as (Any?) -> Unit)
                Unit
            }

            3 -> {
                // The Context in first must be an AppCompatActivity at run time, because it is
                // cast down to one before the prompt is shown.
                val context = first as Context
                val activity = context as AppCompatActivity
                PromptLauncher.show(second as PromptRequest, activity, third as (Any?) -> Unit)
                Unit
            }

            // Kinds 4 and 5 both remove a listener from the stop command receiver, picking the
            // overload by whether third is a String or a no-argument callback.
            4 -> {
                (first as CommandController).stopCommandReceiver.removeListener(second as RemoveDataListener, third as String)
                Unit
            }

            5 -> {
                (first as CommandController).stopCommandReceiver.removeListener(second as RemoveDataListener, third as () -> Unit)
                Unit
            }

            // Builds and returns connection events from mode, state and details, with
            // ConnectionDefaults always passed as the fourth argument.
            6 -> VehicleConnectionEvents.create(
                first as Car2PhoneMode,
                second as ConnectionState,
                third as ConnectionDetails,
                ConnectionDefaults
            )

            7 -> {
                val receiver = first as BeaconReceiver
                receiver.monitor = second as BeaconScanMonitor
                receiver.onStop = third as () -> Unit
                // The monitor and stop callback are set first. A fresh AccessStatus with initial
                // values (undefined parking, no advertising or lock, default rate, connection
                // establishment, unaccepted) is then stored on the receiver and applied to its
                // status listener. Only after that is the transmission task scheduled in the
                // receiver's scope.
                val status = AccessStatus(
                    ParkingState.UNDEFINED,
                    AdvertisingState.NONE,
                    LockState.NONE,
                    TransmissionRate.DEFAULT,
                    ConnectionPhase.CONNECTION_ESTABLISHMENT,
                    AcceptanceState.UNACCEPTED
                )
                receiver.status = status
                status.applyTo(receiver.statusListener)
                receiver.transmissionHandler.schedule(receiver.scope, receiver.transmissionTask)
                Unit
            }

            // The boolean state is cleared before the region's country code is handed to the
            // callback, so the flag already reads false while the callback runs.
            8 -> {
                (first as MutableState<Boolean>).value = false
                val countryCode = (third as CountryRegion).countryCode
                (second as (String) -> Unit).invoke(countryCode)
                Unit
            }

            9 -> {
                // Builds a plain-text report with one field per line. The RequestId line appears
                // only when the report has a request whose id is non-null. For example, stack id
                // 7, no request and app name A give "StackId: 7", "App name: A", the timestamp
                // line and then the stack trace.
                val report = first as ErrorReport
                val stackId = report.stackId
                val requestId = report.request?.requestId
                val requestLine = if (requestId != null) "RequestId: $requestId\n" else ""
                val stackTrace = ErrorUtils.getErrorMessage(second as Throwable)
                "StackId: $stackId\n${requestLine}App name: ${third as String}\nTimestamp: ${report.timestamp}\n$stackTrace"
            }

            // Returns a one-line description of a tracking failure, such as "msg: name=open,
            // params=null" when the bundle is null.
            10 -> "${(first as TrackingError).message}: name=${(second as AnalyticsEvent).name}, params=${third as Bundle?}"

            11 -> {
                // Playback is switched on when either the config or the state asks for it; this
                // path never sets playWhenReady to false.
                if ((first as VideoPlayerConfig).playWhenReady || (second as State<Boolean>).value) {
                    (third as ExoPlayer).playWhenReady = true
                }
                Unit
            }

            12 -> {
                // Returns a log line naming the hex-encoded payload, the possibly null address and
                // the VIN of the transport's vehicle.
                val hex = HexEncoding.encode(first as ByteArray, false)
                val vin = (third as VehicleTransport).vehicle.vin
                "sendData(): Failed to send '$hex' at '${second as Address?}' to '$vin' due to missing connection"
            }

            // Returns a new Applier over the map applier's map with the given callback; third must
            // not be null, or the cast fails.
            13 -> Applier((first as MapApplier).map, second as (Any?, Any?) -> Unit, third as Any)

            14 -> {
                // A null holder makes this a no-op. Each callback is wrapped once with adapter
                // kind 8, and that same adapter is installed on both the holder and its renderer,
                // so they share one listener per click type. The renderer must be a
                // ClusterRenderer.
                val holder = first as ClusterKeyHolder<*>?
                if (holder != null) {
                    val clickListener = ListenerAdapter(8, second as (Any?) -> Any?)
                    holder.onClickListener = clickListener
                    val renderer = holder.renderer as ClusterRenderer
                    renderer.onClickListener = clickListener
                    val newClickListener = ListenerAdapter(8, third as (Any?) -> Any?)
                    holder.newOnClickListener = newClickListener
                    renderer.newOnClickListener = newClickListener
                }
                Unit
            }

            15 -> {
                // Kinds 15 and 16 launch their task in the scope from first. Kind 15 passes no
                // dispatcher, while 16 passes AppDispatchers.io.
                val task = ShowMessageTask(second as MessageHostState, third as UiMessage, null)
                CoroutineLauncher.launch(first as CoroutineScope, block = task)
                Unit
            }

            16 -> {
                val task = SessionTask(second as SessionContext, third as () -> Unit, null)
                CoroutineLauncher.launch(first as CoroutineScope, AppDispatchers.io, block = task)
                Unit
            }

            // Kinds 17 to 28 forward to static helpers and return their results unchanged.
            // Argument order differs per helper, so each slot must hold the type cast here.
            17 -> ClientCrossDelegate.sendDataMessage(first as ClientCrossDelegate, second as ByteArray, third as Channel)
            18 -> VehicleImpl.beaconChangedMessage(first as VehicleImpl, second as BeaconInformation, third as BeaconInformation)
            19 -> VehicleImpl.dispatchMessage(first as (Any?) -> Any?, second as VehicleImpl, third as Message)
            20 -> VehicleImpl.car2PhoneModeMessage(first as Car2PhoneMode, second as ByteArray, third as VehicleImpl)
            21 -> VehicleManagerImpl.completeRequest(first as VehicleManagerImpl, second as PendingResult, third as (Any?) -> Any?)
            22 -> BluetoothClient.connectMessage(first as Channel, second as BluetoothDevice, third as UUID)
            23 -> BluetoothClient.deliverData(first as BluetoothClient, second as ClientDelegate, third as ByteArray)
            24 -> BluetoothClient.forwardData(first as ClientDelegate, second as ByteArray, third as Channel)
            25 -> BluetoothConnectionManager.reportStatus(first as ClientManagerDelegate, second as CoreGenXStatus, third as String)
            26 -> signatureMessage(first as EdDSASigning.KeyPair, second as ByteArray, third as ByteArray)
            27 -> KeyExchangeManager.completeRequest(first as KeyExchangeManager, second as PendingResult, third as (Any?) -> Any?)
            28 -> {
                val manager = first as KeyExchangeManager
                // Takes the failure from third and the exchange information from second, then
                // passes the information before the failure.
                val failure = third as Failure
                KeyExchangeManager.reportFailure(manager, second as KeyExchangeInformation, failure)
            }

            else -> {
                // Any kind not matched above, negative values included, is treated as a navigation
                // request.
                val event = first as NavigationEvent
                val navController = second as NavController
                val onDone = third as () -> Unit
                // Event types other than the three handled here raise IllegalStateError.
                when (event) {
                    is ClearBackStackEvent -> {
                        // Clearing pops only the top entry, then calls onDone.
                        navController.popBackStack()
                        onDone()
                    }

                    is PopUpEvent -> {
                        // Pops back to the target route only when it is not already the current
                        // destination; onDone runs in both cases.
                        if (navController.currentDestination?.route != event.route.route()) {
                            navController.popBackStack(event.route.route(), event.inclusive)
                        }
                        onDone()
                    }

                    is ForwardEvent -> {
                        // When the target is already the current destination, nothing is navigated
                        // and onDone is not called.
                        if (navController.currentDestination?.route != event.route.route()) {
                            var navOptions: NavOptions? = null
                            // With clearBackStack set, the options pop up to the given clear
                            // route. When no clear route is given, they pop up to destination id 0
                            // with inclusive false.
                            if (event.clearBackStack) {
                                val clearRoute = event.clearBackStackRoute
                                navOptions = if (clearRoute != null) {
                                    NavOptions.Builder().setPopUpTo(clearRoute.route(), event.inclusive).build()
                                } else {
                                    NavOptions.Builder().setPopUpTo(0, false).build()
                                }
                            }
                            // The options apply only to the first navigate call, since they are
                            // reset to null after the first extra back-stack route. The target
                            // navigation below therefore uses them only when there were no extra
                            // routes.
                            event.backStackRoutes?.forEach { route ->
                                navController.navigate(route.route(), navOptions)
                                navOptions = null
                            }
                            // getBackStackEntry throws IllegalArgumentException when the route is
                            // not on the back stack, and that is turned into false here.
                            val keepInStack = try {
                                navController.getBackStackEntry(event.route.route())
                                true
                            } catch (e: IllegalArgumentException) {
                                false
                            }
                            // With popUpToRoute set and the route already on the stack, the
                            // controller pops back to the existing entry instead of pushing a new
                            // one. Otherwise it navigates, so a route missing from the stack is
                            // always pushed.
                            if (event.popUpToRoute && keepInStack) {
                                navController.popBackStack(event.route.route(), false)
                            } else {
                                navController.navigate(event.route.route(), navOptions)
                            }
                            onDone()
                        }
                    }

                    else -> throw IllegalStateError()
                }
                Unit
            }
        }
    }
}

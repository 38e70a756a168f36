/*
 * Connects a key exchange service app to its vehicle and retries once after a LAM response
 * timeout. `run` holds the app's connecting mutex for the whole sequence. First it waits until the
 * vehicle is reachable or connected and out of pairing mode. Then it connects through
 * `connectKES`, which reports through a callback whether a retry is needed. On a retry it pauses,
 * waits for the same vehicle state again and makes one last `connect` call. A success stores the
 * connection and hands control to `onKESConnected`, and a final failure publishes
 * `KeyExchangeFailed` on the app's result flow.
 */
package technology.veltenor.cat.genx.services.kes

import callbacks.asyncWithCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

import technology.cariad.cat.utility.result.Result

import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.CoreGenXStatus
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.vin
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn

internal class ConnectionJobWithRetry(private val app: KeyExchangeServiceApp) {

    suspend fun CoroutineScope.run() {
        // While this lock is held, the wait, the first attempt and the optional retry run as one
        // sequence for this app.
        app.isConnectingMutex.withLock {
            app.logDebug("GenX") { waitingForVehicleMessage(app) }
            // wait until the vehicle left pairing mode and is connectable, then connect
            val shouldRetry = combine(app.vehicle.connectionState, app.vehicle.car2PhoneMode, ::Pair)
                .debounce(200L)
                .filter { (connectionState, car2PhoneMode) ->
                    car2PhoneMode != Car2PhoneMode.pairingActive && (connectionState == ConnectionState.REACHABLE || connectionState == ConnectionState.CONNECTED)
                }
                .first()
                .let {
                    // Reached only once the combined state has stayed unchanged for 200 ms and
                    // passes the filter, so short flips between states do not start a connection.
                    app.logDebug("GenX") { connectMessage() }
                    // Suspends until `connectKES` calls its completion handler; the Boolean result
                    // is true only for the LAM timeout case.
                    asyncWithCallback<Boolean> { completionHandler -> connectKES(completionHandler) }.await()
                }
            // Example: the first attempt fails with `lamResponseTimeout`, so the result is true,
            // the job sleeps 3000 ms, waits for a connectable state again and connects once more;
            // any other outcome skips this block.
            if (shouldRetry == true) {
                delay(3000L)
                app.logDebug("GenX") { retryWaitingMessage(app) }
                // This second wait has no debounce, so the first matching state after the pause
                // triggers the retry at once.
                combine(app.vehicle.connectionState, app.vehicle.car2PhoneMode, ::Pair)
                    .filter { (connectionState, car2PhoneMode) ->
                        car2PhoneMode != Car2PhoneMode.pairingActive && (connectionState == ConnectionState.REACHABLE || connectionState == ConnectionState.CONNECTED)
                    }
                    .first()
                    .let {
                        app.logDebug("GenX") { retryKesInfoMessage() }
                        // This is the last attempt; a failure here is published as the final
                        // result and no further retry follows.
                        app.vehicle.connect(app, KeyExchangeServiceApp.ADDRESSES) { result ->
                            when (result) {
                                is Result.Success -> {
                                    app.logInfo("GenX") { retrySuccessMessage(app) }
                                    app.connection = result.value
                                    app.onKESConnected()
                                }

                                is Result.Failure -> {
                                    app.logWarn("GenX", result.error) { retryFailedMessage(app) }
                                    app.connection = null
                                    // A non-null result counts as completion for the app, so later
                                    // `connectKES` calls are refused.
                                    app._result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(result.error)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Wraps `vehicle.connect` and reports through `completionHandler` whether `run` should retry,
     * i.e. `true` for a LAM response timeout and `false` for success or any other failure.
     */
    private fun connectKES(completionHandler: (needsRetry: Boolean) -> Unit) {
        app.vehicle.connect(app, KeyExchangeServiceApp.ADDRESSES) { result ->
            when (result) {
                is Result.Success -> {
                    app.logInfo("GenX") { connectedMessage(app) }
                    app.connection = result.value
                    // The connection is stored before `onKESConnected` runs, so the steps it
                    // starts see the new connection.
                    app.onKESConnected()
                    completionHandler(false)
                }
                is Result.Failure -> {
                    val genxError = result.error
                    // The connection is cleared on every failure. After that, only a `CoreGenX`
                    // error with status `lamResponseTimeout` asks for a retry, and any other error
                    // ends the exchange.
                    app.connection = null
                    // check if lam  timeout
                    if (genxError is GenXError.CoreGenX && genxError.status == CoreGenXStatus.lamResponseTimeout) {
                        app.logWarn("GenX", genxError) { failedConnectRetryMessage(app) }
                        completionHandler(true)
                    } else {
                        app.logWarn("GenX", genxError) { abortKeyExchangeMessage(app) }
                        // The result is published before the handler is called with `false`, so
                        // `run` finds the exchange already failed and does not retry.
                        app._result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(result.error)
                        completionHandler(false)
                    }
                }
            }
        }
    }

    /** Log messages of the connection job; static so the dispatcher tasks can build them too. */
    companion object {
    @JvmStatic fun retryKesInfoMessage(): String {
        return "connectKES(): Retry to get KES information"
    }

    @JvmStatic fun abortKeyExchangeMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Failed to connect to '${app.vehicle.vin}' -> Abort key exchange"
    }

    @JvmStatic fun connectMessage(): String {
        return "connectKES(): Connect to get KES information"
    }

    @JvmStatic fun connectedMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Connected to '${app.vehicle.vin}' -> Request 'StaticInformation'"
    }

    @JvmStatic fun waitingForVehicleMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Waiting for vehicle ${app.vehicle} to not longer be in mode ${Car2PhoneMode.pairingActive} and to be connectable"
    }

    @JvmStatic fun retrySuccessMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Retry connection attempt successful for '${app.vehicle.identifier}' -> Request 'StaticInformation'"
    }

    @JvmStatic fun retryFailedMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Retry attempt failed to connect to '${app.vehicle.identifier}' -> Abort key exchange"
    }

    @JvmStatic fun failedConnectRetryMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Failed to connect to '${app.vehicle.vin}' -> retry"
    }

    @JvmStatic fun retryWaitingMessage(app: KeyExchangeServiceApp): String {
        return "connectKES(): Retry waiting for vehicle ${app.vehicle} to not longer be in mode ${Car2PhoneMode.pairingActive} and to be connectable"
    }
    }
}

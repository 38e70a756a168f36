/*
 * Runs one key exchange at a time between the app and a vehicle, starting from a QR code and an
 * antenna. A public request runs on the dispatcher and stores its delegate and
 * KeyExchangeInformation under keyExchangeLock. It then makes sure Bluetooth scanning is running
 * and asks the native layer to exchange keys. The native layer answers through
 * onCGXKeyExchangeSucceeded or onCGXKeyExchangeFailed. A success registers or updates the vehicle,
 * and for the inner antenna it also starts a KeyExchangeServiceApp whose result flow decides the
 * final outcome. Outcomes are posted to the delegate on delegateCompletionHandler, and
 * resetKeyExchange then clears the shared state and releases the scanning token.
 */
package technology.veltenor.cat.genx.keyexchange

import app.beacon.Beacon
import app.scheduling.MainThreadScheduler
import app.scheduling.HandlerDispatcher
import technology.veltenor.cat.genx.postCompleted
import technology.veltenor.cat.genx.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.Dispatcher
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeDelegate
import technology.veltenor.cat.genx.KeyExchangeInformation
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.ScanningManager
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.bluetooth.BluetoothError
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import technology.veltenor.cat.genx.antenna
import technology.veltenor.cat.genx.cgxAntenna
import technology.veltenor.cat.genx.getRemoteCredentials
import technology.veltenor.cat.genx.services.kes.KeyExchangeServiceApp
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Each native function parameter reports failure by returning a GenXError and success by returning
 * null. getKnownVehiclesDelegate and createVehicleDelegate give access to the vehicle registry.
 * scanningManager is held weakly, so if it is gone when scanning must start, the exchange fails
 * with a Bluetooth-disabled error.
 */
internal class KeyExchangeManager(
    private val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    private val scanningManager: WeakReference<ScanningManager>,
    private val delegateCompletionHandler: HandlerDispatcher,
    val nativeUnregisterVehicleDelegate: (Vehicle.Identifier) -> GenXError?,
    val nativeExchangeKeysDelegate: (
            vin: String,
            cgxAntenna: Int,
            remoteCredentials: RemoteCredentials,
            qrCodeMajorVersion: UShort,
            qrCodeMinorVersion: UShort,
            qrCodePatchVersion: UShort,
        ) -> GenXError?,
    val nativeCancelKeyExchangeDelegate: () -> GenXError?,
    val nativeGetQPM1MessageDelegate: (QRCode) -> ByteArray,
    val getKnownVehiclesDelegate: () -> Iterable<VehicleImpl>,
    val createVehicleDelegate: (VehicleImpl.VehicleCredentialsInfo) -> Result<VehicleImpl, GenXError>,
) {
    /**
     * Entry point for a new exchange; antenna defaults to OUTER. Only one exchange may run at a
     * time: a second request fails on its own delegate with KeyExchangeAlreadyInProgress, and the
     * running exchange is left as it is.
     */
    internal fun startKeyExchange(
        qrCode: QRCode,
        antenna: Antenna = Antenna.OUTER,
        delegate: KeyExchangeDelegate,
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "startKeyExchange(): antenna = $antenna, qrCode = $qrCode" }

            val keyExchangeInformation = KeyExchangeInformation(qrCode, antenna)

            // An exchange counts as running only while both the delegate and the information are
            // set; resetKeyExchange clears the two together.
            val existingKeyExchange = keyExchangeLock.withLock {
                keyExchangeDelegate != null && keyExchangeWithAntenna != null
            }
            if (existingKeyExchange) {
                logWarn("GenX", null) { "startKeyExchange(): Another key exchange is already in progress" }

                val vehicleIdentifier = keyExchangeInformation.vehicleIdentifier
                // The failure goes to the delegate passed in this call, not to the stored one,
                // because the stored delegate belongs to the exchange already running.
                delegateCompletionHandler.post {
                    delegate.onKeyExchangeFailed(
                        vehicleIdentifier = vehicleIdentifier,
                        error = GenXError.KeyExchangeAlreadyInProgress,
                    )
                }
            } else {
                // Both fields are stored before scanning starts, so a scanning failure can still
                // be reported through postKeyExchangeFailed, which reads exactly these two fields.
                keyExchangeLock.withLock {
                    keyExchangeWithAntenna = keyExchangeInformation
                    keyExchangeDelegate = delegate
                }

                // On success the flow goes on in the private startKeyExchange overload, which
                // calls the native exchange. This can happen at once when a scanning token already
                // exists, or later from the scanning callback.
                startScanningIfNecessary(
                    startScanningSucceeded = { startKeyExchange(keyExchangeInformation) },
                    startScanningFailed = { error ->
                        keyExchangeLock.withLock {
                            // The lock stays held while posting and resetting. It is reentrant, so
                            // the withLock calls nested in postKeyExchangeFailed and
                            // resetKeyExchange do not block on it.
                            logWarn("GenX", null) { "startKeyExchange(): KeyExchange could not start because scanning could not be started" }

                            // The failure must be posted before the reset, because
                            // resetKeyExchange nulls the delegate and the information; in the
                            // other order postKeyExchangeFailed would post nothing.
                            postKeyExchangeFailed(error)
                            resetKeyExchange()
                        }
                    },
                )
            }
        }
    }

    /**
     * The completion runs on completionHandler, the main thread by default, and receives the error
     * returned by the native cancel, or null.
     */
    internal fun cancelKeyExchange(
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (error: GenXError?) -> Unit,
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "cancelKeyExchange()" }

            // There is a KeyExchangeServiceApp only during the inner-antenna stage that follows a
            // successful native exchange; at other times these calls do nothing.
            keyExchangeServiceApp?.cancelKES()
            val vehicleImpl = keyExchangeServiceApp?.vehicle as? VehicleImpl
            vehicleImpl?.let { impl ->
                impl.close()

                // The vehicle is unregistered only if this exchange registered it itself (a new
                // vehicle, or one re-created after a failed update); an existing vehicle that was
                // updated is kept.
                if (unregisterVehicleAfterKES) {
                    nativeUnregisterVehicleDelegate(impl.identifier)?.let {
                        logWarn("GenX", it) {
                            "cancelKeyExchange(): Failed to unregister ${impl.identifier}"
                        }
                    }
                }
            }

            // The native cancel is called whether or not a KeyExchangeServiceApp existed, so a
            // pending native exchange is also cancelled.
            val error = nativeCancelKeyExchangeDelegate()

            // This runs after the flag is read above, because resetKeyExchange sets
            // unregisterVehicleAfterKES back to false.
            resetKeyExchange()

            completionHandler.postCompleted(completion, error)
        }
    }

    fun close() {
        logDebug("GenX") { "close()" }

        // Clears all exchange state without posting a callback or calling the native cancel.
        resetKeyExchange()
    }

    /**
     * Called by the native layer and also internally when starting or registering fails. The
     * failure is posted to the stored delegate before the reset, for the same ordering reason as
     * in startKeyExchange.
     */
    internal fun onCGXKeyExchangeFailed(
        vin: String,
        cgxAntenna: Int,
        error: GenXError,
    ) {
        logWarn("GenX", error) { "onCGXKeyExchangeFailed(): KeyExchange Failed for vin = $vin, antenna = ${cgxAntenna.antenna}" }

        postKeyExchangeFailed(error)
        resetKeyExchange()
    }

    /**
     * The return value goes back to the native caller. It is null when the success was handled or
     * ignored because no exchange is stored, and it is the registration error when the vehicle
     * could be neither updated nor created.
     */
    internal fun onCGXKeyExchangeSucceeded(
        vin: String,
        cgxAntenna: Int,
        remoteCredentials: RemoteCredentials,
    ): GenXError? {
        logDebug("GenX") { "onCGXKeyExchangeSucceeded(): vin = $vin, cgxAntenna = $cgxAntenna, remoteCredentials.publicKey = ${remoteCredentials.publicKey}" }

        val noKeyExchangeInProgress = keyExchangeLock.withLock { keyExchangeDelegate == null }
        if (noKeyExchangeInProgress) {
            logError("GenX") { "onCGXKeyExchangeSucceeded(): called although no Key Exchange is in progress." }
            return null
        }

        // This is a second, separate lock section; if a reset happens between the two checks, the
        // information is null and the call is ignored the same way.
        val innerKeyExchangeInformation = keyExchangeLock.withLock { keyExchangeWithAntenna }
        if (innerKeyExchangeInformation == null) {
            logError("GenX") { "onCGXKeyExchangeSucceeded(): called although no Key Exchange is in progress." }
            return null
        }

        // The identifier comes from the callback's VIN and antenna. The beacon combines the
        // manager-wide antenna beacon UUID with the major and minor of the stored exchange
        // information.
        val vehicleIdentifier = Vehicle.Identifier(
            vin = vin,
            antenna = cgxAntenna.antenna,
        )
        val beaconId = Beacon(
            proximityUUID = VehicleManager.antennaBeaconUUID,
            major = innerKeyExchangeInformation.major,
            minor = innerKeyExchangeInformation.minor,
        )

        // A known vehicle matches only when both the VIN and the antenna are equal, so the same
        // VIN on the other antenna counts as a new vehicle.
        val existingVehicle = getKnownVehiclesDelegate().firstOrNull {
            it.identifier == vehicleIdentifier
        }

        val resultOfCreation = if (existingVehicle != null) {
            logDebug("GenX") { "onCGXKeyExchangeSucceeded(): Vehicle is already known, values will be updated" }

            // An existing vehicle stays registered after the KeyExchangeServiceApp ends, so later
            // clean-up must not unregister it.
            unregisterVehicleAfterKES = false

            // The credentials come from the stored KeyExchangeInformation through
            // getRemoteCredentials; the remoteCredentials argument of this callback appears only
            // in the log line above.
            val updateError = existingVehicle.updateBeaconAndRemoteCredentials(
                VehicleImpl.VehicleCredentialsInfo(
                    identifier = Vehicle.Identifier(
                        vin = vin,
                        antenna = cgxAntenna.antenna,
                    ),
                    remoteCredentials = innerKeyExchangeInformation.getRemoteCredentials(),
                    beacon = beaconId,
                ),
            )
            if (updateError == null) {
                Result.Success(existingVehicle)
            } else {
                logWarn("GenX", updateError) { "onCGXKeyExchangeSucceeded(): Vehicle is already known, but beacon and RemoteCredentials could not be updated -> Unregister and register new vehicle" }

                // After a failed update, the old registration is removed and a new vehicle is
                // created, so from here on the vehicle counts as registered by this exchange.
                unregisterVehicleAfterKES = true
                nativeUnregisterVehicleDelegate(vehicleIdentifier)?.let {
                    logWarn("GenX", it) { "onCGXKeyExchangeSucceeded(): Unregister $vehicleIdentifier failed" }
                }

                createVehicleDelegate(
                    VehicleImpl.VehicleCredentialsInfo(
                        identifier = vehicleIdentifier,
                        remoteCredentials = innerKeyExchangeInformation.getRemoteCredentials(),
                        beacon = beaconId,
                    ),
                )
            }
        } else {
            logDebug("GenX") { "onCGXKeyExchangeSucceeded(): Vehicle is not known, vehicle will be created" }

            // A vehicle created for this exchange is marked for unregistering by the clean-up
            // paths that check unregisterVehicleAfterKES.
            unregisterVehicleAfterKES = true

            createVehicleDelegate(
                VehicleImpl.VehicleCredentialsInfo(
                    identifier = vehicleIdentifier,
                    remoteCredentials = innerKeyExchangeInformation.getRemoteCredentials(),
                    beacon = beaconId,
                ),
            )
        }

        when (resultOfCreation) {
            is Result.Success -> {
                val impl = resultOfCreation.value

                // The inner antenna goes on to the KeyExchangeServiceApp stage. Any other antenna
                // finishes the exchange right away.
                if (cgxAntenna.antenna == Antenna.INNER) {
                    onInnerCGXKeyExchangeSucceeded(innerKeyExchangeInformation, impl)
                } else {
                    onOuterCGXKeyExchangeSucceeded(innerKeyExchangeInformation, impl)
                }
            }
            is Result.Failure -> {
                logWarn("GenX", resultOfCreation.error) { "onCGXKeyExchangeSucceeded(): Failed to register vehicle ${innerKeyExchangeInformation.vehicleIdentifier}" }

                // The failure handling is queued on the dispatcher, not run inline. It takes its
                // VIN and antenna from the stored information, and the same error is also returned
                // to the native caller.
                dispatcher.dispatch {
                    onCGXKeyExchangeFailed(
                        vin = innerKeyExchangeInformation.vehicleIdentifier.vin,
                        cgxAntenna = innerKeyExchangeInformation.vehicleIdentifier.antenna.cgxAntenna.rawValue,
                        error = resultOfCreation.error,
                    )
                }

                return resultOfCreation.error
            }
        }

        return null
    }

    /**
     * The delegate is read under the lock before posting, so a reset that runs before the posted
     * block does not take the callback's target away.
     */
    private fun postKeyExchangeStarted() {
        logDebug("GenX") { "postKeyExchangeStarted()" }

        val delegate = keyExchangeLock.withLock { keyExchangeDelegate }
        delegateCompletionHandler.post {
            delegate?.onKeyExchangeStarted()
        }
    }

    private fun postKeyExchangeFailed(error: GenXError) {
        // Both values are read in separate lock sections. The callback is posted only if both are
        // non-null, so nothing is posted once resetKeyExchange has run.
        val vehicleIdentifier = keyExchangeLock.withLock { keyExchangeWithAntenna?.vehicleIdentifier }
        val delegate = keyExchangeLock.withLock { keyExchangeDelegate }

        logDebug("GenX") { "postKeyExchangeFailed(): $vehicleIdentifier" }

        if (delegate != null && vehicleIdentifier != null) {
            delegateCompletionHandler.post {
                delegate.onKeyExchangeFailed(
                    vehicleIdentifier = vehicleIdentifier,
                    error = error,
                )
            }
        }
    }

    /**
     * The list holds one entry for a single-antenna result and two entries (inner, then outer)
     * when the KeyExchangeServiceApp paired the outer antenna as well.
     */
    private fun postKeyExchangeSucceeded(newVehicleInformation: List<KeyExchangeInformation>) {
        logInfo("GenX") { "postKeyExchangeSucceeded(): new vehicles: ${newVehicleInformation.joinToString()}" }

        val delegate = keyExchangeLock.withLock { keyExchangeDelegate }
        delegateCompletionHandler.post {
            delegate?.onKeyExchangeSucceeded(
                keyExchangeInformation = newVehicleInformation,
            )
        }
    }

    private fun onInnerCGXKeyExchangeSucceeded(keyExchangeInformation: KeyExchangeInformation, newVehicle: VehicleImpl) {
        logDebug("GenX") { "onInnerCGXKeyExchangeSucceeded(): $keyExchangeInformation" }

        // A leftover app makes this call return without a callback or a reset, so the exchange
        // stays stored until it is cancelled or closed.
        if (keyExchangeServiceApp != null) {
            logError("GenX") { "onInnerCGXKeyExchangeSucceeded(): KeyExchangeServiceApp has been not reset after last KeyExchange" }
            return
        }

        // The first lambda fetches the QPM1 message through the native delegate. The second checks
        // the registry for a known identifier. The companion's fetchQpm1Message and isVehicleKnown
        // do the same work.
        val app =
            KeyExchangeServiceApp(
                newVehicle,
                { qrCode ->
                    logInfo("GenX") { "onInnerCGXKeyExchangeSucceeded(): Get QPM1 for $qrCode" }
                    nativeGetQPM1MessageDelegate(qrCode)
                },
                { identifier ->
                    getKnownVehiclesDelegate().any { it.identifier == identifier }
                },
            )

        logDebug("GenX") { "onInnerCGXKeyExchangeSucceeded(): Setup and try to connect 'KeyExchangeServiceApp'" }

        // The field is set before connecting, so cancelKeyExchange and the running-app check in
        // the private startKeyExchange can see this app.
        keyExchangeServiceApp = app

        // The collector is launched before connectKES, so it is in place before the connection can
        // produce results; each result is handled inside coroutineScope.
        coroutineScope.launch {
            app.result.collect { result ->
                handleKeyExchangeServiceResult(result, keyExchangeInformation, newVehicle)
            }
        }

        app.connectKES()
    }

    /**
     * The outer antenna has no KeyExchangeServiceApp stage. Success is posted with this single
     * entry, the vehicle stays registered, and a leftover app is only logged before the reset
     * closes it.
     */
    private fun onOuterCGXKeyExchangeSucceeded(keyExchangeInformation: KeyExchangeInformation, newVehicle: VehicleImpl) {
        logDebug("GenX") { "onOuterCGXKeyExchangeSucceeded(): keyExchangeInformation = $keyExchangeInformation, vehicle = $newVehicle" }

        val app = keyExchangeLock.withLock { keyExchangeServiceApp }
        if (app != null) {
            logWarn("GenX", null) {
                "onOuterCGXKeyExchangeSucceeded(): Outer key exchange succeeded but KeyExchangeServiceApp of " +
                    "${app.vehicle.identifier} is still existing -> This should never be the case"
            }
        }

        postKeyExchangeSucceeded(listOf(keyExchangeInformation))

        resetKeyExchange()
    }

    /**
     * Used when the KeyExchangeServiceApp reports that no outer pairing is needed or that it
     * already exists. The vehicle is unregistered only if this exchange registered it, and success
     * is reported with the inner information only.
     */
    private fun handleKeyExchangeServiceFinishedWithoutFurtherAction(
        innerKeyExchangeInformation: KeyExchangeInformation,
        innerVehicle: VehicleImpl,
    ) {
        logDebug("GenX") { "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Key exchange finished without further pairing required" }

        if (unregisterVehicleAfterKES) {
            nativeUnregisterVehicleDelegate(innerVehicle.identifier)?.let {
                logWarn("GenX", it) { "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Unregistering vehicle failed" }
            }
        }

        postKeyExchangeSucceeded(listOf(innerKeyExchangeInformation))
    }

    /**
     * A cancelled KeyExchangeServiceApp posts no delegate callback; it only removes a vehicle that
     * this exchange registered.
     */
    private fun handleKeyExchangeServiceCanceled(innerVehicle: VehicleImpl) {
        logWarn("GenX", null) { "handleKeyExchangeServiceCanceled(): Delete registered vehicle for ${innerVehicle.identifier}" }

        if (unregisterVehicleAfterKES) {
            nativeUnregisterVehicleDelegate(innerVehicle.identifier)?.let {
                logWarn("GenX", it) { "handleKeyExchangeServiceCanceled(): Unregistering vehicle failed" }
            }
        }
    }

    /**
     * Unlike the cancel and no-action paths, this removes the vehicle registration without
     * checking unregisterVehicleAfterKES, and then reports the failure.
     */
    private fun handleKeyExchangeServiceFailed(error: GenXError, innerVehicle: VehicleImpl) {
        logWarn("GenX", error) { "handleKeyExchangeServiceFailed(): Delete registered vehicle for ${innerVehicle.identifier}" }

        nativeUnregisterVehicleDelegate(innerVehicle.identifier)?.let {
            logWarn("GenX", it) { "handleKeyExchangeServiceFailed(): Unregistering vehicle failed" }
        }

        postKeyExchangeFailed(error)
    }

    private fun handleKeyExchangeServiceResult(
        result: KeyExchangeServiceApp.Result,
        innerKeyExchangeInformation: KeyExchangeInformation,
        innerVehicle: VehicleImpl,
    ) {
        logDebug("GenX") { "handleKeyExchangeServiceResult(): result = $result" }

        // Each branch ends with resetKeyExchange, after any posting, because posting reads the
        // delegate and information that the reset clears.
        when (result) {
            is KeyExchangeServiceApp.Result.NoOuterPairingRequired,
            is KeyExchangeServiceApp.Result.OuterPairingRequiredButExistsAlready,
            -> {
                handleKeyExchangeServiceFinishedWithoutFurtherAction(innerKeyExchangeInformation, innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeFailed -> {
                handleKeyExchangeServiceFailed(result.genXError, innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeCanceled -> {
                handleKeyExchangeServiceCanceled(innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeSucceeded -> {
                // Inner first, then the outer result from the app; for example a successful
                // pairing yields [inner info, outer info].
                val newVehicleInformation = listOf(innerKeyExchangeInformation, result.keyExchangeInformation)
                logDebug("GenX") { "handleKeyExchangeServiceResult(): Key exchange finished with newPairedVehicles = ${newVehicleInformation.joinToString()}" }

                logDebug("GenX") { "handleKeyExchangeServiceResult(): Unregister ${innerKeyExchangeInformation.vehicleIdentifier}" }
                // The inner registration is removed in every case here; the outer one is removed
                // only when unregisterVehicleAfterKES is set.
                nativeUnregisterVehicleDelegate(innerKeyExchangeInformation.vehicleIdentifier)?.let {
                    logWarn("GenX", it) { "handleKeyExchangeServiceResult(): Unregister ${innerKeyExchangeInformation.vehicleIdentifier} failed" }
                }

                val outerKeyExchangeInformation = result.keyExchangeInformation
                logDebug("GenX") { "handleKeyExchangeServiceResult(): Unregister ${outerKeyExchangeInformation.vehicleIdentifier}" }
                if (unregisterVehicleAfterKES) {
                    nativeUnregisterVehicleDelegate(outerKeyExchangeInformation.vehicleIdentifier)?.let {
                        logWarn("GenX", it) { "handleKeyExchangeServiceResult(): Unregister ${outerKeyExchangeInformation.vehicleIdentifier} failed" }
                    }
                }

                postKeyExchangeSucceeded(newVehicleInformation)
                resetKeyExchange()
            }
        }
    }

    /**
     * Runs after scanning is active. It sends the stored QR code, antenna and credentials to the
     * native layer and reports either started or failed.
     */
    private fun startKeyExchange(keyExchangeInformation: KeyExchangeInformation) {
        val qrCode = keyExchangeInformation.qrCode
        val antenna = keyExchangeInformation.vehicleIdentifier.antenna

        logDebug("GenX") { "startKeyExchange(): qrCode = $qrCode, keyExchangeInformation = $keyExchangeInformation" }

        // A KeyExchangeServiceApp that still exists means an inner-antenna stage is running, so a
        // new native exchange is not started.
        val currentlyExchanging = keyExchangeLock.withLock {
            keyExchangeServiceApp != null
        }

        if (currentlyExchanging) {
            logError("GenX") { "startKeyExchange(): Another key exchange for the inner antenna is already in progress." }

            // onCGXKeyExchangeFailed posts to the stored delegate and then resets all state, which
            // also closes the existing KeyExchangeServiceApp.
            onCGXKeyExchangeFailed(
                vin = keyExchangeInformation.vehicleIdentifier.vin,
                cgxAntenna = antenna.cgxAntenna.rawValue,
                error = GenXError.KeyExchangeAlreadyInProgress,
            )
        } else {
            // The VIN and version come from the QR code, the antenna is passed as its native raw
            // value, and the credentials come from getRemoteCredentials on the exchange
            // information.
            val errorOfExchange =
                nativeExchangeKeysDelegate(
                    qrCode.vin,
                    antenna.cgxAntenna.rawValue,
                    keyExchangeInformation.getRemoteCredentials(),
                    qrCode.qrCodeVersion.major,
                    qrCode.qrCodeVersion.minor,
                    qrCode.qrCodeVersion.patch,
                )

            // A null result only means that the native exchange was accepted; the outcome arrives
            // later through onCGXKeyExchangeSucceeded or onCGXKeyExchangeFailed.
            if (errorOfExchange == null) {
                postKeyExchangeStarted()
            } else {
                logError("GenX", errorOfExchange) { "startKeyExchange(): Failed to start key exchange for ${keyExchangeInformation.vehicleIdentifier}" }

                onCGXKeyExchangeFailed(
                    vin = keyExchangeInformation.vehicleIdentifier.vin,
                    cgxAntenna = antenna.cgxAntenna.rawValue,
                    error = errorOfExchange,
                )
            }
        }
    }

    /**
     * Every step checks for null, so calling this again after a reset changes nothing; close and
     * every outcome path rely on that.
     */
    private fun resetKeyExchange() {
        logDebug("GenX") { "resetKeyExchange()" }

        unregisterVehicleAfterKES = false

        // Closing the app before dropping the reference ends its work; the coroutine that collects
        // its results is not cancelled here.
        keyExchangeServiceApp?.close()
        keyExchangeServiceApp = null

        keyExchangeLock.withLock {
            keyExchangeWithAntenna = null
            keyExchangeDelegate = null
        }

        // Releases the token obtained in startScanningIfNecessary, so the next exchange asks the
        // ScanningManager for scanning again.
        scanningToken?.close()
        scanningToken = null
    }

    /**
     * Calls exactly one of the two callbacks, except when the ScanningManager reports a Success
     * with no token; in that case neither runs.
     */
    private fun startScanningIfNecessary(
        startScanningSucceeded: () -> Unit,
        startScanningFailed: (error: GenXError) -> Unit,
    ) {
        // The let block returns the Unit from startScanningSucceeded, which is non-null, so the
        // run branch runs only when no token is held.
        scanningToken?.let {
            logDebug("GenX") { "startScanningIfNecessary(): Scanning already active" }
            startScanningSucceeded()
        } ?: run {
            logDebug("GenX") { "startScanningIfNecessary(): Start scanning" }
            scanningManager.get()?.startScanningForClients { result ->
                val error = result as? Result.Failure

                // A Success with a null value matches neither branch, so no callback runs and no
                // token is stored.
                val takeIt = (result as? Result.Success)?.value
                if (error != null) {
                    logWarn("GenX", error.error) { "startScanningIfNecessary(): Could not start Scanning" }
                    startScanningFailed(error.error)
                } else if (takeIt != null) {
                    logDebug("GenX") { "startScanningIfNecessary(): Scanning started" }
                    // The token is stored before the success callback, so a reset triggered during
                    // that callback can already release it.
                    scanningToken = takeIt
                    startScanningSucceeded()
                }
            } ?: run {
                // This branch is reached when the weak reference no longer holds a
                // ScanningManager; that case is reported as Bluetooth being disabled.
                val error = GenXError.Bluetooth(BluetoothError.Disabled)
                logError("GenX", error) {
                    "startScanningIfNecessary(): Could not start Scanning because ScanningManager is not available"
                }
                startScanningFailed(error)
            }
        }
    }

    // InnerState
    private var unregisterVehicleAfterKES: Boolean = false
    /**
     * Set only on the inner-antenna path. It is read by cancelKeyExchange and by startKeyExchange
     * to detect a running inner stage, and resetKeyExchange closes and clears it.
     */
    private var keyExchangeServiceApp: KeyExchangeServiceApp? = null
    /**
     * Created with fairness enabled, so waiting threads get the lock in arrival order. It is
     * reentrant, so nested withLock calls on one thread do not block.
     */
    private var keyExchangeLock: ReentrantLock = ReentrantLock(true)
    /**
     * Together with keyExchangeWithAntenna, this marks a running exchange. Both are set together
     * in startKeyExchange and cleared together in resetKeyExchange.
     */
    private var keyExchangeDelegate: KeyExchangeDelegate? = null
    /**
     * Holds the QR code and antenna of the running exchange. The failure identifier, the beacon
     * values and the credentials are all taken from it.
     */
    private var keyExchangeWithAntenna: KeyExchangeInformation? = null
    /**
     * Non-null while scanning started by this manager is held. Its presence lets
     * startScanningIfNecessary skip asking the ScanningManager again.
     */
    private var scanningToken: ScanningManager.ScanningToken? = null

    /** Log message builders and delegate steps of the key exchange, called by the keyexchange tasks. */
    companion object {
        /** The log line of onCGXKeyExchangeFailed: the native antenna number and the VIN. */
        @JvmStatic fun keyExchangeFailedMessage(cgxAntenna: Int, vin: String): String =
            "onCGXKeyExchangeFailed(): KeyExchange Failed for vin = $vin, antenna = ${cgxAntenna.antenna}"
        @JvmStatic fun finishedWithoutActionMessage(): String =
            "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Key exchange finished without further pairing required"
        @JvmStatic fun startScanningLogMessage(): String = "startScanningIfNecessary(): Start scanning"
        @JvmStatic fun stateLogMessage(): String = "startScanningIfNecessary(): Scanning already active"
        @JvmStatic fun scanningManagerMissingMessage(): String =
            "startScanningIfNecessary(): Could not start Scanning because ScanningManager is not available"
        @JvmStatic fun innerExchangeInProgressMessage(): String =
            "startKeyExchange(): Another key exchange for the inner antenna is already in progress."
        @JvmStatic fun finishedUnregisterFailedMessage(): String =
            "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Unregistering vehicle failed"
        @JvmStatic fun closeLogMessage(): String = "close()"
        @JvmStatic fun serviceFailedUnregisterMessage(): String = "handleKeyExchangeServiceFailed(): Unregistering vehicle failed"
        @JvmStatic fun resetKeyExchangeLogMessage(): String = "resetKeyExchange()"
        @JvmStatic fun canceledUnregisterFailedMessage(): String = "handleKeyExchangeServiceCanceled(): Unregistering vehicle failed"
        @JvmStatic fun cancelKeyExchangeMessage(): String = "cancelKeyExchange()"
        @JvmStatic fun succeededWithoutExchangeMessage(): String =
            "onCGXKeyExchangeSucceeded(): called although no Key Exchange is in progress."
        /**
         * Returns the same text as succeededWithoutExchangeMessage, under a second name.
         */
        @JvmStatic fun noExchangeInProgressMessage(): String = succeededWithoutExchangeMessage()
        @JvmStatic fun alreadyKnownMessage(): String =
            "onCGXKeyExchangeSucceeded(): Vehicle is already known, values will be updated"
        @JvmStatic fun updateFailedMessage(): String =
            "onCGXKeyExchangeSucceeded(): Vehicle is already known, but beacon and RemoteCredentials could not be updated -> Unregister and register new vehicle"
        @JvmStatic fun unknownVehicleMessage(): String = "onCGXKeyExchangeSucceeded(): Vehicle is not known, vehicle will be created"
        @JvmStatic fun appNotResetMessage(): String =
            "onInnerCGXKeyExchangeSucceeded(): KeyExchangeServiceApp has been not reset after last KeyExchange"
        @JvmStatic fun connectKesLogMessage(): String =
            "onInnerCGXKeyExchangeSucceeded(): Setup and try to connect 'KeyExchangeServiceApp'"
        @JvmStatic fun scanningStartFailedLogMessage(): String = "startScanningIfNecessary(): Could not start Scanning"
        @JvmStatic fun anotherExchangeMessage(): String = "startKeyExchange(): Another key exchange is already in progress"
        @JvmStatic fun scanningCouldNotStartMessage(): String =
            "startKeyExchange(): KeyExchange could not start because scanning could not be started"
        @JvmStatic fun scanningStartedLogMessage(): String = "startScanningIfNecessary(): Scanning started"
        @JvmStatic fun postKeyExchangeStartedLogMessage(): String = "postKeyExchangeStarted()"
        @JvmStatic fun startKeyExchangeFailedMessage(info: KeyExchangeInformation): String =
            "startKeyExchange(): Failed to start key exchange for ${info.vehicleIdentifier}"
        @JvmStatic fun registrationFailedLogMessage(info: KeyExchangeInformation): String =
            "onCGXKeyExchangeSucceeded(): Failed to register vehicle ${info.vehicleIdentifier}"
        @JvmStatic fun innerSucceededInfoMessage(info: KeyExchangeInformation): String = "onInnerCGXKeyExchangeSucceeded(): $info"
        @JvmStatic fun unregisterMessage(info: KeyExchangeInformation): String =
            "handleKeyExchangeServiceResult(): Unregister ${info.vehicleIdentifier}"
        @JvmStatic fun unregisterFailedLogMessage(info: KeyExchangeInformation): String =
            "handleKeyExchangeServiceResult(): Unregister ${info.vehicleIdentifier} failed"
        /**
         * This and the next builder are aliases for unregisterMessage and
         * unregisterFailedLogMessage and return identical text.
         */
        @JvmStatic fun unregisterResultMessage(info: KeyExchangeInformation): String = unregisterMessage(info)
        @JvmStatic fun unregisterFailureMessage(info: KeyExchangeInformation): String = unregisterFailedLogMessage(info)
        @JvmStatic fun startKeyExchangeMessage(antenna: Antenna, qrCode: QRCode): String =
            "startKeyExchange(): antenna = $antenna, qrCode = $qrCode"
        @JvmStatic fun postFailedMessage(identifier: Vehicle.Identifier): String = "postKeyExchangeFailed(): $identifier"
        @JvmStatic fun unregisterIdentifierFailedMessage(identifier: Vehicle.Identifier): String =
            "onCGXKeyExchangeSucceeded(): Unregister $identifier failed"
        @JvmStatic fun failedDeleteMessage(vehicle: VehicleImpl): String =
            "handleKeyExchangeServiceFailed(): Delete registered vehicle for ${vehicle.identifier}"
        @JvmStatic fun canceledDeleteMessage(vehicle: VehicleImpl): String =
            "handleKeyExchangeServiceCanceled(): Delete registered vehicle for ${vehicle.identifier}"
        @JvmStatic fun cancelUnregisterFailedMessage(vehicle: VehicleImpl): String =
            "cancelKeyExchange(): Failed to unregister ${vehicle.identifier}"

        /** Fetches the QPM1 message for the QR code through the native delegate (the app's getQPM1). */
        @JvmStatic fun fetchQpm1Message(manager: KeyExchangeManager, qrCode: QRCode): ByteArray {
            manager.logInfo("GenX") { "onInnerCGXKeyExchangeSucceeded(): Get QPM1 for $qrCode" }
            // Same call as the first lambda given to KeyExchangeServiceApp in
            // onInnerCGXKeyExchangeSucceeded, with the same log line.
            return manager.nativeGetQPM1MessageDelegate(qrCode)
        }

        /** Whether a vehicle with this identifier is among the known vehicles. */
        @JvmStatic fun isVehicleKnown(manager: KeyExchangeManager, identifier: Vehicle.Identifier): Boolean =
            manager.getKnownVehiclesDelegate().any { it.identifier == identifier }

        /** Scanning could not start: the key exchange fails and is reset. */
        @JvmStatic fun handleScanningFailure(manager: KeyExchangeManager, error: GenXError): Any {
            // Mirrors the startScanningFailed lambda in startKeyExchange: the failure is posted
            // before the reset while the reentrant lock is held, so the nested withLock calls do
            // not block.
            manager.keyExchangeLock.withLock {
                manager.logWarn("GenX", null) { scanningCouldNotStartMessage() }
                manager.postKeyExchangeFailed(error)
                manager.resetKeyExchange()
            }
            // Returns Unit, typed as Any; the value carries no result.
            return Unit
        }
    }
}

/*
 * Scans for BLE advertisements that carry service data of the inner or outer antenna service. It
 * creates one BluetoothClient per device address, asks the delegate whether to keep it, and
 * forwards later advertisements to the client already held. A broadcast receiver follows adapter
 * state: it stops the scan when Bluetooth turns off and restarts it when it comes back on, if
 * scanning had been requested. One semaphore serializes start and stop requests, and its permit is
 * released by the coroutine doing the scanner call. A second semaphore serializes scan-result
 * processing, and a 30 s watchdog restarts the scan once if no scan callback arrives.
 */
package technology.veltenor.cat.genx.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.annotation.SuppressLint
import android.bluetooth.le.ScanFilter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import hex.toHexString
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.ClientManager
import technology.veltenor.cat.genx.ClientManagerDelegate
import technology.veltenor.cat.genx.CoreGenXStatus
import technology.veltenor.cat.genx.Dispatcher
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Logging
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn

/**
 * Labels a BluetoothAdapter state for logs; any unlisted value such as 99 gives "Unknown(99)".
 */
fun Int.readableBluetoothState() = when (this) {
    BluetoothAdapter.STATE_OFF -> {
        "OFF"
    }
    BluetoothAdapter.STATE_TURNING_ON -> {
        "TURNING_ON"
    }
    BluetoothAdapter.STATE_ON -> {
        "ON"
    }
    BluetoothAdapter.STATE_TURNING_OFF -> {
        "TURNING_OFF"
    }
    // BLE-only adapter states, not part of the public SDK
    14 -> {
        "BLE_TURNING_ON"
    }
    15 -> {
        "BLE_ON"
    }
    16 -> {
        "BLE_TURNING_OFF"
    }
    else -> {
        "Unknown($this)"
    }
}

/**
 * Labels a ScanCallback error code for logs and delegate errors; unlisted codes give
 * "Unknown(code)".
 */
fun Int.readableScanError() = when (this) {
    ScanCallback.SCAN_FAILED_ALREADY_STARTED -> {
        "ALREADY_STARTED"
    }
    ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
        "APPLICATION_REGISTRATION_FAILED"
    }
    ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> {
        "INTERNAL_ERROR"
    }
    ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> {
        "FEATURE_UNSUPPORTED"
    }
    ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
        "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
    }
    ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> {
        "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
    }
    else -> {
        "Unknown($this)"
    }
}

/**
 * bluetoothScanMode is applied to every ScanSettings built here, and the retry count and delay are
 * passed unchanged to each new client.
 */
class BluetoothConnectionManager(
    val context: Context,
    val bluetoothScanMode: Bluetooth.ScanMode,
    override val dispatcher: Dispatcher,
    val bluetoothConnectRetryCount: Int,
    val bluetoothConnectRetryDelay: Int,
) : ClientManager {

    /**
     * Receives discovery, state, error and unreachable events. State and error events go through
     * the dispatcher, while onClientManagerDiscovered and onClientManagerBecameUnreachable are
     * called directly on whatever thread is running.
     */
    override var delegate: ClientManagerDelegate? = null

    /**
     * Also false when BLE is unsupported or the system manager or adapter is missing.
     */
    override fun isEnabled(): Boolean {
        return Bluetooth.isBleEnabled(context)
    }

    /**
     * Scanner start and stop calls run in coroutines on the main thread. Once close() cancels this
     * scope, later launches do not run.
     */
    private val mainScope = MainScope()
    /**
     * Watchdog from startTimerToRestartScanIfNotResponsive. Any scan callback, stopScan() and
     * close() cancel it.
     */
    private var noResponseCancellationJob: Job? = null

    /**
     * Discovered clients, keyed by device address.
     */
    internal val clients = ConcurrentHashMap<String, BluetoothClient>()

    /**
     * Semaphore to protect against multiple calls to 'startScanningForClients()' or 'stopScanningForClients()'.
     */
    private val scanningSemaphore = Semaphore(1)

    /**
     * Some flag for keeping track if a scan is currently running or not.
     */
    internal val scanning = AtomicBoolean(false)

    /**
     * Whether scanning was requested, so that it can be resumed when Bluetooth is turned on again.
     */
    private var scanningWasRequested: Boolean = false

    /**
     * Serializes the processing of scan results.
     */
    private val scanResultSemaphore = Semaphore(1)

    private val scanCallback: ScanCallback = object : ScanCallback() {

        // ALREADY_STARTED is treated as a running scan and is not reported. Any other code clears
        // the scanning flag and goes to the delegate as clientScanFailed.
        override fun onScanFailed(errorCode: Int) {
            cancelNoResponseCancellationJob()
            if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                logDebug("GenX", null) {
                    "onScanFailed(): Scanning already started with the same settings."
                }
                scanning.set(true)
            } else {
                logWarn("GenX", null) {
                    "onScanFailed(): errorCode = ${errorCode.readableScanError()} ($errorCode)"
                }
                scanning.set(false)

                if (delegate != null) {
                    reportCoreGenXScanError(
                        CoreGenXStatus.clientScanFailed,
                        "errorCode = ${errorCode.readableScanError()} ($errorCode)."
                    )
                } else {
                    logWarn("GenX", null) {
                        "onScanFailed(): Failed to delegate the scan failure (errorCode = " +
                                "${errorCode.readableScanError()} ($errorCode)) due to missing delegate."
                    }
                }
            }
        }

        // The heavy work runs on the dispatcher, one result at a time under scanResultSemaphore.
        // That way two results for the same new device cannot both create a client.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {

            cancelNoResponseCancellationJob()

            dispatcher.dispatch {
                scanResultSemaphore.acquire()

                // The permit is released before this early return; without that release the next
                // result would block forever.
                if (!isEnabled()) {
                    logWarn("GenX", null) {
                        "onScanResult(): Received Scan result came in before BT got turned 'OFF' -> Ignore Scan result"
                    }
                    scanResultSemaphore.release()
                    return@dispatch
                }

                // Results that arrive without a request are dropped, but the permit is still
                // released at the end of the block.
                if (!scanningWasRequested) {
                    logWarn("GenX", null) {
                        "onScanResult(): Received Scan result but scanning was not requested"
                    }
                } else {
                    // The scanning flag becomes true here, on the first result after a start, or
                    // on ALREADY_STARTED; starting the scanner alone does not set it.
                    if (!scanning.getAndSet(true)) {
                        logDebug("GenX", null) {
                            "onScanResult(): Scanning started."
                        }
                    }

                    if (Logging.isScanResponseLoggingEnabled) {
                        logInfo("GenX", null) {
                            "onScanResult(): callbackType = $callbackType, result = $result"
                        }
                    }

                    // For example, inner data present but empty yields an empty array from the
                    // elvis, and takeIf drops it, so outer data in the same record is not used.
                    result?.scanRecord?.let { scanRecord ->
                        val innerAntennaData = scanRecord.serviceData[Bluetooth.innerAntennaServiceDataUUID]
                        val outerAntennaData = scanRecord.serviceData[Bluetooth.outerAntennaServiceDataUUID]

                        // Data of the inner antenna takes precedence; empty data is ignored.
                        (innerAntennaData ?: outerAntennaData)?.takeIf { it.isNotEmpty() }?.let { advertisement ->
                            val uuid: UUID
                            val antenna: Antenna
                            // Picks the antenna and service UUID with the same precedence as the
                            // data above, so the client's serviceID matches the advertisement it
                            // came from.
                            if (innerAntennaData != null) {
                                uuid = Bluetooth.innerAntennaServiceUUID.uuid
                                antenna = Antenna.INNER
                            } else {
                                uuid = Bluetooth.outerAntennaServiceUUID.uuid
                                antenna = Antenna.OUTER
                            }

                            val device = result.device
                            logVerbose("GenX", null) {
                                "onScanResult(): Advertisement Data: ${advertisement.toHexString(false)}, RSSI: ${result.rssi}" +
                                        ", Device ID: ${device.info}, Antenna: $antenna"
                            }

                            // Clients are keyed by device address, so repeated results from one
                            // device update the same client.
                            val client = clients[device.address]
                            if (client != null) {
                                client.updateAdvertisement(advertisement)
                                logVerbose("GenX", null) {
                                    "onScanResult(): Discovered existing client - device = ${device.info}"
                                }
                            } else {
                                logVerbose("GenX", null) {
                                    "onScanResult(): Discovered potential new client - device = ${device.info}"
                                }
                                val bluetoothClient = BluetoothClient(
                                    context,
                                    this@BluetoothConnectionManager,
                                    dispatcher,
                                    antenna,
                                    uuid,
                                    device,
                                    bluetoothConnectRetryCount,
                                    bluetoothConnectRetryDelay
                                )

                                // The client already owns a handler thread and a timer when it is
                                // built. With no delegate or a false answer it is closed at once
                                // and never stored.
                                if (delegate?.onClientManagerDiscovered(bluetoothClient, advertisement) == true) {
                                    logInfo("GenX", null) {
                                        "onScanResult(): Discovered new bluetooth client - device = ${device.info}"
                                    }
                                    clients[device.address] = bluetoothClient
                                } else {
                                    bluetoothClient.close()
                                }
                            }
                        }
                    }
                }

                scanResultSemaphore.release()
            }
        }
    }

    /**
     * Nullable so a failed registration can leave it unset, which makes close() skip the
     * unregister.
     */
    private var bluetoothStateReceiver: BroadcastReceiver? = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                // A missing extra reads as STATE_OFF.
                val bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                val previousState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                logDebug("GenX", null) {
                    "onReceive(): Bluetooth state switched from ${previousState.readableBluetoothState()}" +
                            " to ${bluetoothState.readableBluetoothState()}"
                }
                // The delegate gets the enabled state on every adapter broadcast, including
                // intermediate states.
                propagateClientManagerState()
                when (bluetoothState) {
                    BluetoothAdapter.STATE_ON -> onBluetoothTurnedOn()
                    // Reacts at TURNING_OFF, not OFF, so the stop is issued while the adapter is
                    // still going down.
                    BluetoothAdapter.STATE_TURNING_OFF -> onBluetoothTurnedOff()
                    else -> {}
                }
            }
        }

        private fun onBluetoothTurnedOn() {
            logInfo("GenX", null) {
                "onBluetoothTurnedOn(): Bluetooth state turned 'ON'."
            }

            // scanningWasRequested survives a turn-off, so the scan resumes. forceStart skips the
            // already-scanning check, which would otherwise still see a stale flag.
            if (scanningWasRequested) {
                logInfo("GenX", null) {
                    "onBluetoothTurnedOn(): Bluetooth state turned 'ON' while already scanning. -> Start scanning again"
                }

                val error = startScanningForClients(true)

                if (error != null) {
                    logWarn("GenX", error) {
                        "onBluetoothTurnedOn(): Failed to restart scanning after state turned 'ON'"
                    }
                }
            }
        }

        private fun onBluetoothTurnedOff() {
            logInfo("GenX", null) {
                "onBluetoothTurnedOff(): Bluetooth state turned 'OFF'."
            }

            if (scanning.get()) {
                logVerbose("GenX", null) {
                    "onBluetoothTurnedOff(): Stop scanning"
                }

                // Takes the permit that stopScan()'s coroutine releases when it finishes.
                scanningSemaphore.acquireUninterruptibly()

                stopScan()
                // scanning should be set to false within stopScan()

                // scanningWasRequested is not set here because we still want to keep resuming the scan
                // when the bluetooth is turned on again
            }

            // Will remove all clients that should be removed
            removeAllClientsThatShouldBeRemoved()
        }
    }

    /**
     * If registration throws, the manager keeps working without state-change handling.
     */
    init {
        try {
            context.registerReceiver(
                bluetoothStateReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        } catch (e: Exception) {
            logError("GenX", e) {
                "init(): Cannot register Bluetooth state change receiver"
            }
            bluetoothStateReceiver = null
        }
    }

    /**
     * The order matters. The request flag is cleared first so a state broadcast cannot restart
     * scanning. Clients are then closed and forgotten, the receiver and delegate dropped, and the
     * scope cancelled.
     */
    @SuppressLint("MissingPermission")
    override fun close() {
        logVerbose("GenX", null) {
            "close()"
        }

        // Make sure that nobody wants to reactivate the scanning.
        this.scanningWasRequested = false

        scanning.set(false)

        scanningSemaphore.release()
        scanResultSemaphore.release()

        clients.values.forEach { client ->
            client.close()
        }

        clients.clear()

        bluetoothStateReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                logError("GenX", e) {
                    "close(): Cannot unregister Bluetooth state change receiver"
                }
            }
        }
        bluetoothStateReceiver = null

        // From here on, reportCoreGenXScanError and propagateClientManagerState have no delegate
        // and do nothing.
        delegate?.close()
        delegate = null

        // After the scope is cancelled, stopScan() could no longer launch its coroutine. The
        // scanner is therefore stopped directly here, behind the scan permission check, with a
        // catch for an adapter that is turning off.
        mainScope.cancel()
        if (Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)) {
            try {
                context.bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            } catch (ise: IllegalStateException) {
                logWarn("GenX", ise) {
                    "close(): Cannot stop scanning"
                }
            }
        }

        cancelNoResponseCancellationJob()
    }

    override fun startScanningForClients(): GenXError? {
        logDebug("GenX", null) {
            "startScanningForClients()"
        }
        return startScanningForClients(false)
    }

    /**
     * Safe to call when no watchdog exists; it always leaves the field null.
     */
    internal fun cancelNoResponseCancellationJob() {
        noResponseCancellationJob?.let {
            logVerbose("GenX", null) {
                "cancelNoResponseCancellationJob(): cancelling the noResponseCancellationJob"
            }
            it.cancel()
        }
        noResponseCancellationJob = null
    }

    /**
     * The checks run in a fixed order, and the first failing one decides the error. For example,
     * below Android S without fine location the result is LocationPermissionRequiredButMissing;
     * from S on, the scan permission is checked before the connect permission. State is propagated
     * before the checks on every call.
     */
    internal fun startScanningForClients(forceStart: Boolean): GenXError? {
        // Serializes start and stop requests. Every error path releases the semaphore directly,
        // a successful start releases it once the scheduled scan job has run.
        scanningSemaphore.acquireUninterruptibly()
        logVerbose("GenX", null) {
            "startScanningForClients(): forceStart = $forceStart"
        }

        val bluetoothEnabled = Bluetooth.isBleEnabled(context)

        propagateClientManagerState()

        val returnValue = when {
            // Only the non-forced call from startScanningForClients() is refused while a scan is
            // marked as running.
            !forceStart && scanning.get() -> {
                logDebug("GenX", null) {
                    "startScanningForClients(): Already scanning. -> Ignore"
                }
                scanningSemaphore.release()
                null
            }

            // Check if BLE support is enabled.
            !bluetoothEnabled -> {
                logWarn("GenX", null) {
                    "startScanningForClients(): BLE not enabled. -> Error"
                }
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.Disabled)
            }

            // Check if permission 'android.permission.ACCESS_FINE_LOCATION' is required but missing.
            !Bluetooth.isFineLocationPermissionRequiredAndGranted(context) -> {
                logWarn("GenX", null) {
                    "startScanningForClients(): 'android.permission.ACCESS_FINE_LOCATION' required but missing. -> Error"
                }
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.LocationPermissionRequiredButMissing)
            }

            // Check if permission 'android.permission.BLUETOOTH_SCAN' is required but missing.
            !Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context) -> {
                logWarn("GenX", null) {
                    "startScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error"
                }
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.BluetoothScanPermissionRequiredButMissing)
            }

            // Check if permission 'android.permission.BLUETOOTH_CONNECT' is required but missing.
            !Bluetooth.isBluetoothConnectPermissionRequiredAndGranted(context) -> {
                logWarn("GenX", null) {
                    "startScanningForClients(): 'android.permission.BLUETOOTH_CONNECT' required but missing. -> Error"
                }
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.BluetoothConnectPermissionRequiredButMissing)
            }

            else -> {
                // Set before the scan coroutine runs, so a Bluetooth turn-on from here on restarts
                // scanning even if this start fails.
                scanningWasRequested = true

                // A result matches when it advertises either antenna service, because Android ORs
                // the filters in the list.
                val scanFilters = listOf<ScanFilter>(
                    ScanFilter.Builder()
                        .setServiceUuid(Bluetooth.outerAntennaServiceUUID)
                        .build(),
                    ScanFilter.Builder()
                        .setServiceUuid(Bluetooth.innerAntennaServiceUUID)
                        .build(),
                )

                val scanSettings: ScanSettings = ScanSettings.Builder()
                    .setScanMode(bluetoothScanMode.value)
                    .build()

                startScan(scanFilters, scanSettings)

                null
            }
        }

        return returnValue
    }

    /**
     * The permission check throws IllegalStateException through error(), so a missing permission
     * lands in the same catch as a disabled adapter. If the adapter or scanner is null, no scan
     * starts, yet the watchdog is still armed. The scanning permit is released after either path.
     */
    @SuppressLint("MissingPermission")
    private fun startScan(scanFilters: List<ScanFilter>, scanSettings: ScanSettings) {

        mainScope.launch {
            try {
                // The scanner is fetched from the adapter each time, since it is null while Bluetooth is disabled.
                if (!Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)) {
                    error("'Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)' returned false. -> Missing check?")
                }

                context.bluetoothAdapter?.bluetoothLeScanner?.apply {
                    startScan(
                        scanFilters,
                        scanSettings,
                        scanCallback,
                    )
                }
                startTimerToRestartScanIfNotResponsive(scanFilters, scanSettings)

                this@BluetoothConnectionManager.logDebug("GenX", null) {
                    "startScan(): triggering coroutine job to observe the ScanCallback response"
                }
            } catch (ise: IllegalStateException) {
                this@BluetoothConnectionManager.logWarn("GenX", ise) {
                    "startScanningForClients(): BLE has been disabled while scheduling 'startScan'." +
                            " -> Propagate state change and notify error."
                }
                propagateClientManagerState()
                scanning.set(false)

                if (delegate != null) {
                    reportCoreGenXScanError(
                        CoreGenXStatus.clientScanFailed,
                        "BLE disabled while scheduling 'startScan'"
                    )
                } else {
                    this@BluetoothConnectionManager.logWarn("GenX", null) {
                        "startScanningForClients(): Failed to delegate the scan failure" +
                                " (message = 'BLE disabled while scheduling 'startScan'') due to missing delegate."
                    }
                }
            }
            scanningSemaphore.release()
        }
    }

    /**
     * If no scan callback arrives within 30 seconds, it stops the scan and starts it once more
     * with the same filters and settings. Any callback cancels it and nothing re-arms it, so it
     * covers only the first 30 seconds after a start.
     */
    @SuppressLint("MissingPermission")
    private fun startTimerToRestartScanIfNotResponsive(
        scanFilters: List<ScanFilter>,
        scanSettings: ScanSettings,
    ) {
        noResponseCancellationJob = mainScope.launch {

            this@BluetoothConnectionManager.logVerbose("GenX", null) {
                "startTimerToRestartScanIfNotResponsive(): Job started to listen to BLE ScanCallback response"
            }

            delay(30.seconds)

            this@BluetoothConnectionManager.logVerbose("GenX", null) {
                "startTimerToRestartScanIfNotResponsive(): no response to the BLE ScanCallback response after 30s"
            }

            context.bluetoothAdapter?.bluetoothLeScanner?.apply {
                stopScan(scanCallback)
            }

            this@BluetoothConnectionManager.logVerbose("GenX", null) {
                "startTimerToRestartScanIfNotResponsive(): stopping the scan after 30 seconds of no response" +
                        " for the BLE ScanCallback"
            }

            context.bluetoothAdapter?.bluetoothLeScanner?.apply {
                startScan(
                    scanFilters,
                    scanSettings,
                    scanCallback,
                )
            }

            this@BluetoothConnectionManager.logVerbose("GenX", null) {
                "startTimerToRestartScanIfNotResponsive(): re-starting the scan after 30 seconds of no response" +
                        " for the BLE ScanCallback"
            }
        }
    }

    /**
     * The caller must hold scanningSemaphore, because the coroutine always releases it and clears
     * the scanning flag at the end. The watchdog is cancelled first so it cannot restart a scan
     * that is being stopped.
     */
    @SuppressLint("MissingPermission")
    internal fun stopScan() {
        logVerbose("GenX", null) {
            "stopScan()"
        }

        cancelNoResponseCancellationJob()

        mainScope.launch {
            try {
                // Another safety check if the permission is missing.
                if (!Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)) {
                    error("'Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)' returned false. -> Missing check?")
                }

                context.bluetoothAdapter?.bluetoothLeScanner?.apply {
                    stopScan(scanCallback)
                }
                this@BluetoothConnectionManager.logDebug("GenX", null) {
                    "stopScan(): Scanning stopped."
                }
            } catch (ise: IllegalStateException) {
                this@BluetoothConnectionManager.logWarn("GenX", ise) {
                    "stopScan(): BLE has been disabled while scheduling 'stopScan'." +
                            " -> Propagate state change and notify error."
                }
                propagateClientManagerState()

                if (delegate != null) {
                    reportCoreGenXScanError(
                        CoreGenXStatus.clientDisabled,
                        "BLE disabled while scheduling 'stopScan'"
                    )
                } else {
                    this@BluetoothConnectionManager.logWarn("GenX", null) {
                        "stopScan(): Failed to delegate the scan failure" +
                                " (message = 'BLE disabled while scheduling 'stopScan'') due to missing delegate."
                    }
                }
            }
            scanning.set(false)
            scanningSemaphore.release()
        }
    }

    /**
     * Clears the request so a later Bluetooth turn-on does not resume scanning, and removes
     * eligible clients before any check. The error branches release the permit themselves, while
     * the success path leaves that release to stopScan()'s coroutine.
     */
    override fun stopScanningForClients(): GenXError? {
        logDebug("GenX", null) {
            "stopScanningForClients()"
        }

        scanResultSemaphore.release()
        scanningSemaphore.acquireUninterruptibly()

        this.scanningWasRequested = false

        removeAllClientsThatShouldBeRemoved()

        val returnValue = when {

            // Check if BLE support is enabled.
            !Bluetooth.isBleEnabled(context) -> {
                logWarn("GenX", null) {
                    "stopScanningForClients(): BLE not enabled. -> Error"
                }
                propagateClientManagerState()
                scanning.set(false)
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.Disabled)
            }

            // Check if permission 'android.permission.BLUETOOTH_SCAN' is required but missing.
            !Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context) -> {
                logWarn("GenX", null) {
                    "stopScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error"
                }
                scanning.set(false)
                scanningSemaphore.release()
                GenXError.Bluetooth(BluetoothError.BluetoothScanPermissionRequiredButMissing)
            }

            else -> {
                stopScan()
                null
            }
        }

        return returnValue
    }

    /**
     * Called from a client's timer through the dispatcher and from
     * removeAllClientsThatShouldBeRemoved. When the client is no longer in the map, nothing is
     * closed, but the delegate is still told.
     */
    internal fun deviceShouldBeRemovedAfterAdvertisementStopped(
        bluetoothClient: BluetoothClient,
    ) {
        val device = bluetoothClient.bluetoothDevice
        logInfo("GenX", null) {
            "deviceShouldBeRemovedAfterAdvertisementStopped(): device = ${device.info}"
        }

        // Remove the client.
        clients.remove(device.address)?.close()

        delegate?.onClientManagerBecameUnreachable(bluetoothClient)
    }

    /**
     * Drops and closes the client without a delegate call; a later advertisement from the same
     * address creates a new client.
     */
    internal fun deviceDisconnected(
        bluetoothClient: BluetoothClient,
    ) {
        val device = bluetoothClient.bluetoothDevice
        logInfo("GenX", null) {
            "deviceDisconnected(): device = ${device.info}"
        }

        // Remove the client.
        clients.remove(device.address)?.close()
    }

    /**
     * Only removes the entry from the map; the client is not closed here.
     */
    override fun removeClient(identifier: String) {
        clients.remove(identifier)
        logInfo("GenX", null) {
            "removeClient(): Removed client with identifier = $identifier."
        }
    }

    /**
     * Reads the delegate once and reports isEnabled() as evaluated on the dispatcher.
     */
    internal fun propagateClientManagerState() {
        delegate?.let { delegate ->
            dispatcher.dispatch { delegate.onClientManagerUpdatedState(isEnabled()) }
        }
    }

    internal fun reportCoreGenXScanError(status: CoreGenXStatus, message: String) {
        delegate?.let { delegate ->
            dispatcher.dispatch { delegate.onClientManagerEncounteredError(GenXError.CoreGenX(status, message)) }
        }
    }

    /**
     * filter builds a new map first, so removing entries inside forEach does not disturb the
     * iteration.
     */
    internal fun removeAllClientsThatShouldBeRemoved() {
        logVerbose("GenX", null) {
            "removeAllClientsThatShouldBeRemoved()"
        }

        // Clients without a delegate are removed as well.
        clients
            .filter { it.value.delegate?.shouldClientBeRemovedAfterAdvertisementStopped() != false }
            .forEach { deviceShouldBeRemovedAfterAdvertisementStopped(it.value) }
    }

    /** Log message builders of the manager, its scan callback, state receiver and scan jobs. */
    companion object {
        /**
         * The companion builders return log texts of the manager, its scan callback, receiver and
         * scan jobs; they only build strings and do not log.
         */
        @JvmStatic fun bluetoothStateMessage(): String = "onReceive(): Bluetooth state changed"
        @JvmStatic fun receiverMessage(): String = "onBluetoothTurnedOn(): Bluetooth state turned 'ON'."
        @JvmStatic fun receiverStateMessage(): String =
            "onBluetoothTurnedOn(): Bluetooth state turned 'ON' while already scanning. -> Start scanning again"
        @JvmStatic fun receiverInfoMessage(): String =
            "onBluetoothTurnedOn(): Failed to restart scanning after state turned 'ON'"
        @JvmStatic fun receiverDetailsMessage(): String = "onBluetoothTurnedOff(): Bluetooth state turned 'OFF'."
        @JvmStatic fun receiverStatusMessage(): String = "onBluetoothTurnedOff(): Stop scanning"
        @JvmStatic fun callbackMessage(): String = "onScanFailed(): Scanning already started with the same settings."
        @JvmStatic fun callbackStateMessage(): String =
            "onScanResult(): Received Scan result came in before BT got turned 'OFF' -> Ignore Scan result"
        @JvmStatic fun callbackInfoMessage(): String = "onScanResult(): Received Scan result but scanning was not requested"
        @JvmStatic fun callbackDetailsMessage(): String = "onScanResult(): Scanning started."
        @JvmStatic fun codeMessage(errorCode: Int): String =
            "onScanFailed(): errorCode = ${errorCode.readableScanError()} ($errorCode)"
        @JvmStatic fun codeDetailsMessage(errorCode: Int): String =
            "onScanFailed(): Failed to delegate the scan failure (errorCode = " +
                    "${errorCode.readableScanError()} ($errorCode)) due to missing delegate."
        @JvmStatic fun scanResultMessage(callbackType: Int, result: ScanResult): String =
            "onScanResult(): callbackType = $callbackType, result = $result"
        @JvmStatic fun scanDeviceMessage(device: BluetoothDevice): String =
            "onScanResult(): Discovered existing client - device = ${device.info}"
        @JvmStatic fun scanDeviceInfoMessage(device: BluetoothDevice): String =
            "onScanResult(): Discovered potential new client - device = ${device.info}"
        @JvmStatic fun scanDeviceDetailsMessage(device: BluetoothDevice): String =
            "onScanResult(): Discovered new bluetooth client - device = ${device.info}"
        @JvmStatic fun startMessage(): String = "startScan(): triggering coroutine job to observe the ScanCallback response"
        @JvmStatic fun startStateMessage(): String =
            "startScanningForClients(): BLE has been disabled while scheduling 'startScan'. -> Propagate state change and notify error."
        @JvmStatic fun startDetailsMessage(): String =
            "startScanningForClients(): Failed to delegate the scan failure" +
                    " (message = 'BLE disabled while scheduling 'startScan'') due to missing delegate."
        @JvmStatic fun timerMessage(): String =
            "startTimerToRestartScanIfNotResponsive(): Job started to listen to BLE ScanCallback response"
        @JvmStatic fun timerStateMessage(): String =
            "startTimerToRestartScanIfNotResponsive(): no response to the BLE ScanCallback response after 30s"
        @JvmStatic fun timerInfoMessage(): String =
            "startTimerToRestartScanIfNotResponsive(): stopping the scan after 30 seconds of no response for the BLE ScanCallback"
        @JvmStatic fun timerDetailsMessage(): String =
            "startTimerToRestartScanIfNotResponsive(): re-starting the scan after 30 seconds of no response for the BLE ScanCallback"
        @JvmStatic fun stopMessage(): String = "stopScan(): Scanning stopped."
        @JvmStatic fun stopStateMessage(): String =
            "stopScan(): BLE has been disabled while scheduling 'stopScan'. -> Propagate state change and notify error."
        @JvmStatic fun stopDetailsMessage(): String =
            "stopScan(): Failed to delegate the scan failure" +
                    " (message = 'BLE disabled while scheduling 'stopScan'') due to missing delegate."
        @JvmStatic fun stopScanningForClientsMessage(): String = "stopScanningForClients()"
        @JvmStatic fun stopScanBleDisabledMessage(): String = "stopScanningForClients(): BLE not enabled. -> Error"
        @JvmStatic fun stopScanScanPermissionMissingMessage(): String =
            "stopScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error"
        @JvmStatic fun closeMessage(): String = "close()"
        @JvmStatic fun closeReceiverUnregisterFailedMessage(): String =
            "close(): Cannot unregister Bluetooth state change receiver"
        @JvmStatic fun cancelNoResponseCancellationMessage(): String =
            "cancelNoResponseCancellationJob(): cancelling the noResponseCancellationJob"
        @JvmStatic fun initReceiverRegisterFailedMessage(): String = "init(): Cannot register Bluetooth state change receiver"
        @JvmStatic fun stopScanMessage(): String = "stopScan()"
        @JvmStatic fun removeAllClientsMessage(): String = "removeAllClientsThatShouldBeRemoved()"
        @JvmStatic fun startScanAlreadyScanningMessage(): String = "startScanningForClients(): Already scanning. -> Ignore"
        @JvmStatic fun startScanBleDisabledMessage(): String = "startScanningForClients(): BLE not enabled. -> Error"
        @JvmStatic fun startScanLocationPermissionMissingMessage(): String =
            "startScanningForClients(): 'android.permission.ACCESS_FINE_LOCATION' required but missing. -> Error"
        @JvmStatic fun startScanScanPermissionMissingMessage(): String =
            "startScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error"
        @JvmStatic fun startScanConnectPermissionMissingMessage(): String =
            "startScanningForClients(): 'android.permission.BLUETOOTH_CONNECT' required but missing. -> Error"
        @JvmStatic fun deviceMessage(device: BluetoothDevice): String =
            "deviceShouldBeRemovedAfterAdvertisementStopped(): device = ${device.info}"
        @JvmStatic fun deviceInfoMessage(device: BluetoothDevice): String = "deviceDisconnected(): device = ${device.info}"
        @JvmStatic fun removeClientMessage(identifier: String): String =
            "removeClient(): Removed client with identifier = $identifier."
        @JvmStatic fun delegateMessage(delegate: ClientManagerDelegate, manager: BluetoothConnectionManager): String =
            "delegate = $delegate of $manager"
    }
}

/*
 * Runs phone-to-car pairing on top of the vehicle SDK: it checks and requests runtime permissions,
 * runs key exchanges, and keeps the resulting pairings in an in-memory cache that is loaded from
 * secure storage during construction and written back on every change and on close. Incoming
 * pairings go through updatePairing, which merges them into the cache under pairingsMutex,
 * persists them through updateLocalPairings and then calls registerPairedVehicles to hand the
 * merged set to the SDK. The busy, permission, status and paired-VIN flows mirror this state for
 * the UI. Permission prompts go through pairingStorage on the main dispatcher. close persists,
 * releases the SDK and cancels the coroutine scope that every launch here runs in.
 */
package car.pairing

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import common.configure
import extensions.hasPhoneCredentials
import extensions.isAntenna
import keyexchange.KeyExchangeRequest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import permissions.KeyExchangeCallbacks
import car.pairing.PairingMerger.Companion.mergePairings
import securestorage.DefaultSecureStorage
import storage.SecureStorage
import storage.SecureStorageError
import car.rpa.api.RPAStatus
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeDelegate
import technology.veltenor.cat.genx.KeyExchangeInformation
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.getRemoteCredentials
import technology.veltenor.cat.genx.ScanningManager
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn

/**
 * Coordinates phone-to-car pairing: runtime permissions, key exchange and the stored pairings
 * that are registered with the vehicle SDK.
 */
class PairingManager(
    private val context: Context,
    @JvmField val pairingStorage: PermissionPrompter,
    private val storageIdentifierPrefix: String,
    secureStorage: DefaultSecureStorage,
    val vehicleManager: VehicleManager,
    vehicleStateListener: Job?,
) : ParkingManeuver, CoroutineScope {

    /**
     * This is the same object as the constructor argument, typed as the SecureStorage interface;
     * the init blocks read through the parameter, which shadows this name there, and later methods
     * use this property.
     */
    internal val secureStorage: SecureStorage = secureStorage

    /**
     * The supervisor is a child of vehicleStateListener when that is non-null, so cancelling that
     * job cancels this scope, while one failing child leaves its siblings running. Uncaught
     * failures are only logged. Launches and runBlocking calls with this context run on the IO
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob(vehicleStateListener) + CoroutineName("PairingManager") + Dispatchers.IO +
            CoroutineExceptionHandler { _, throwable ->
                logWarn("Car2PhonePairing", throwable) { "Uncaught exception in pairing scope" }
            }

    /**
     * Set to true when startPairing or pair begins a key exchange, and cleared by the exchange
     * callback, by cancelKeyExchange, or by pair once its exchange reports back.
     */
    private val busyState = MutableStateFlow(false)

    /**
     * Whether a pairing is currently in progress.
     */
    val busy: StateFlow<Boolean> = busyState.asStateFlow()

    /**
     * Seeded from the stricter check in hasLocationPermission at construction; after that only
     * requestPermissions changes it.
     */
    private val permissionState = MutableStateFlow(hasLocationPermission(context))

    /**
     * Whether all permissions needed for pairing are currently granted.
     */
    val permissionsGranted: StateFlow<Boolean> = permissionState.asStateFlow()

    /**
     * The shown code only ever adds VINs to this set, taken from the SDK's vehicleInformation
     * stream; because it is a set, a repeated VIN adds nothing.
     */
    @JvmField val pairingStatusState = MutableStateFlow(emptySet<String>())

    /**
     * Pairing status rendered by the pairing screen.
     */
    val pairingStatus: StateFlow<Set<String>> = pairingStatusState.asStateFlow()

    /**
     * Refresh requests; only the newest one is buffered.
     */
    val refreshEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @JvmField val pendingRegistrations = linkedMapOf<Any, Any>()

    init {
        // Reads the error flow once before the state holder is set up.
        vehicleManager.vehicleErrors
    }

    /**
     * Receives this manager before its remaining fields are initialised: localPairings, the
     * mutexes and the flows declared below this line are still unset while StateHolder's
     * constructor runs.
     */
    private val stateHolder = StateHolder(this)

    /**
     * Holds the request that startPairing started; cancelKeyExchange clears it and uses whether it
     * was set to decide whether to clear busy.
     */
    private var keyExchange: KeyExchangeRequest? = null
    /**
     * Closed and cleared in close().
     */
    internal var scanningToken: ScanningManager.ScanningToken? = null

    /**
     * Guards [localPairings].
     */
    internal val pairingsMutex = Mutex()

    /**
     * In-memory cache of the locally stored pairings.
     */
    internal var localPairings: Set<Pairing>

    /**
     * Loading blocks the constructing thread through runBlocking until storage answers, so
     * localPairings is filled before any later initialiser reads it. A missing key, or a failed
     * read, leaves the cache empty.
     */
    init {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Loading local pairings" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // storageKey joins the prefix and the name with an underscore, so a prefix of "app" gives
        // "app_C2P_PAIRING_LOCAL_PAIRINGS".
        val localKey = storageKey("C2P_PAIRING_LOCAL_PAIRINGS")
        // Only a result equal to true counts as present; any other result takes the empty-set
        // branch without attempting a read.
        localPairings = if (runBlocking(coroutineContext) { secureStorage.contains(localKey) } == true) {
            runBlocking(coroutineContext) { secureStorage.readPairings(localKey) }.fold(
                onSuccess = { pairings ->
                    BeaconLogger.dispatchLog(
                        LogMessage(
                            "Car2PhonePairing", LogLevel.INFO, { "Loaded local pairings: $pairings" }, null,
                            correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                        )
                    )
                    pairings
                },
                onFailure = { error ->
                    if (error !is SecureStorageError) {
                        // Only failures that are not SecureStorageError produce a warning; either
                        // kind of failure still leaves the cache empty.
                        logWarn("Car2PhonePairing", error) { "Failed to load local pairings" }
                    }
                    emptySet()
                }
            )
        } else {
            emptySet()
        }
    }

    /**
     * Guards [providerPairings].
     */
    private val providerMutex = Mutex()

    /**
     * On every start, any stored provider pairings are deleted, so the stored data agrees with
     * providerPairings, which is always empty.
     */
    init {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Checking for provider pairings" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        val providerKey = storageKey("C2P_PAIRING_PROVIDER_PAIRINGS")
        if (runBlocking(coroutineContext) { secureStorage.contains(providerKey) } == true) {
            BeaconLogger.dispatchLog(
                LogMessage(
                    "Car2PhonePairing", LogLevel.WARNING, { "Removing stored provider pairings" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )
            // The removal blocks like the load above, so construction continues only after it has
            // finished.
            runBlocking(coroutineContext) { secureStorage.remove(providerKey) }
        }
    }

    /**
     * VINs of the locally stored pairings; updateLocalPairings keeps it current.
     */
    private val pairedVinsState = MutableStateFlow(localPairings.map { it.vin }.toSet())

    /**
     * VINs of the paired vehicles, as the RPA plugin reports them.
     */
    val pairedVins: StateFlow<Set<String>> = pairedVinsState.asStateFlow()

    /**
     * The park assist's status while pairing: in progress while a key exchange runs.
     */
    val pairingStates: Flow<RPAStatus> =
        busy.map { running -> if (running) RPAStatus.PAIRING_IN_PROGRESS else RPAStatus.AVAILABLE }

    /**
     * The error collectors of the vehicles the RPA plugin opened sessions for, one a vehicle.
     */
    val vehicleErrorJobs = ConcurrentHashMap<Vehicle.Identifier, Job>()

    /**
     * Provider-backed pairings; stored ones are removed on start, so this stays empty.
     */
    private val providerPairings: Set<Pairing> = emptySet()

    /**
     * Registration is launched rather than awaited, so the constructor returns before the SDK has
     * the pairings. The two collectors run until close() cancels this scope. Each
     * vehicleInformation emission is cast to VehicleInformation and its VIN is added to the
     * pairing status.
     */
    init {
        launch { registerPairedVehicles() }
        vehicleManager.vehicleInformation
            .onEach { information -> pairingStatusState.value = pairingStatusState.value + (information as VehicleManager.VehicleInformation).vin }
            .launchIn(this)
        vehicleManager.vehicleErrors
            .onEach { error -> logWarn("Car2PhonePairing", null) { "Vehicle error: $error" } }
            .launchIn(this)
    }

    /**
     * Start a new key exchange through [request] using [antenna].
     */
    suspend fun startPairing(request: KeyExchangeRequest, antenna: Antenna) {
        // Flow: refuse when busy, otherwise request permissions, then either start the exchange or
        // report the denial; each callback to request runs on the main dispatcher.
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "startPairing(antenna = $antenna)" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // A running exchange is reported to the new request at once, before any permission prompt
        // is shown.
        if (busy.value) {
            logWarn("Car2PhonePairing", null) { "A pairing is already in progress" }
            withContext(Dispatchers.Main) { request.onPairingInProgress() }
            return
        }
        // May show system prompts and the rationale; null means every needed permission was
        // granted.
        val permissionFailure = requestPermissions(context)
        if (permissionFailure == null) {
            // Busy is raised before the exchange starts, so a second call that arrives meanwhile
            // takes the in-progress branch.
            busyState.value = true
            keyExchange = request
            BeaconLogger.dispatchLog(
                LogMessage(
                    "Car2PhonePairing", LogLevel.INFO, { "Starting key exchange on $antenna" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )
            keyExchange?.let { exchange ->
                exchange.configure { }
                // The callback is one shared slot, and each start overwrites the callback that a
                // previous start installed; busy goes back to false when it fires.
                KeyExchangeCallbacks.callback = { busyState.value = false }
                exchange.start()
            }
            return
        }
        // Reached only when a permission was denied; keyExchange and busy stay untouched.
        withContext(Dispatchers.Main) { request.onPermissionDenied(permissionFailure) }
    }

    /**
     * Build the storage key for [name] under the configured prefix.
     */
    internal fun storageKey(name: String): String = "${storageIdentifierPrefix}_$name"

    /**
     * Register the currently remembered vehicle pairings with the car SDK.
     */
    suspend fun registerPairedVehicles() {
        // Each set is copied under its own mutex and the lock is released at once, so the SDK call
        // below runs without holding either lock.
        val pairedVehicleSet = pairingsMutex.withLock { localPairings }
        val providerPairingSet = providerMutex.withLock { providerPairings }
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO,
                { "Registering local pairings $pairedVehicleSet and provider pairings $providerPairingSet" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // With providerPairings empty, the merge works on the local pairings alone; each merged
        // pairing becomes one VehicleInformation.
        val combinedPairings = mergePairings(pairedVehicleSet + providerPairingSet)
        val vehicleInformations =
            combinedPairings.map { pairing ->
                VehicleManager.VehicleInformation(
                    pairing.vin,
                    pairing.vehicleCredentials,
                    pairing.phoneCredentials,
                    pairing.antennaInfo
                )
            }
        // Turns the SDK callback into a suspension: the caller resumes once registerVehicles
        // reports back, with or without an error.
        suspendCoroutine<Unit> { continuation ->
            BeaconLogger.dispatchLog(
                LogMessage(
                    "Car2PhonePairing", LogLevel.INFO, { "Registering vehicles: $vehicleInformations" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )
            // onVehiclesRegistered runs before the resume, so its effects are in place when
            // registerPairedVehicles returns.
            vehicleManager.registerVehicles(vehicleInformations.toList()) { error -> onVehiclesRegistered(error, vehicleInformations); continuation.resume(Unit) }
        }
    }

    /**
     * Cancel the currently running key exchange.
     */
    fun cancelKeyExchange() {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Cancelling key exchange" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // The field is cleared before the SDK is asked to cancel, so a second cancel sees null.
        // Busy is cleared in the SDK's completion callback, and only if startPairing had recorded
        // an exchange; pair never sets keyExchange, so its own busy flag is reset by pair itself.
        val activeExchange = keyExchange
        keyExchange = null
        vehicleManager.cancelKeyExchange {
            if (activeExchange != null) {
                busyState.value = false
            }
        }
    }

    /**
     * Scan for pairable clients; returns the permission failure if permissions are missing.
     */
    suspend fun scanForPairingClients(): Any? {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Scanning for pairing clients" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // A PermissionDenied comes back as the result, so callers must tell it apart from the scan
        // result.
        val permissionFailure = requestPermissions(context)
        if (permissionFailure != null) {
            return permissionFailure
        }
        // Otherwise the value from the SDK's scan callback is passed through unchanged.
        return suspendCoroutine<Any?> { continuation ->
            vehicleManager.startScanningForClients { result -> continuation.resume(result) }
        }
    }

    /**
     * Merge [pairing] into the stored pairings and register the result with the car SDK.
     */
    suspend fun updatePairing(pairing: Pairing) {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "updatePairing($pairing)" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        pairingsMutex.withLock {
            var updatedPairing = pairing
            // A stored pairing matches when it has the same VIN and either both pairings have
            // phone credentials or both have an antenna. The incoming pairing must have at least
            // one of the two to match at all.
            val existingPairing = localPairings.firstOrNull { candidate ->
                candidate.vin == pairing.vin && (
                    (candidate.hasPhoneCredentials() && pairing.hasPhoneCredentials()) ||
                        (candidate.antenna != null && pairing.antenna != null)
                    )
            }
            // Only the fields the incoming pairing carries are taken over. For example, stored (V,
            // phone P1, antenna A1) plus incoming (V, phone P2, no antenna) gives (V, P2, A1).
            // Because a match needs the incoming pairing to have credentials or an antenna, one of
            // the three branches always applies.
            if (existingPairing != null) {
                if (pairing.hasPhoneCredentials() && pairing.antenna != null) {
                    updatedPairing = existingPairing.copy(
                        phoneCredentials = pairing.phoneCredentials,
                        antenna = pairing.antenna
                    )
                } else if (pairing.hasPhoneCredentials()) {
                    updatedPairing = existingPairing.copy(phoneCredentials = pairing.phoneCredentials)
                } else if (pairing.antenna != null) {
                    updatedPairing = existingPairing.copy(antenna = pairing.antenna)
                }
            }
            if (existingPairing != null) {
                BeaconLogger.dispatchLog(
                    LogMessage(
                        "Car2PhonePairing", LogLevel.INFO, { "Replacing $existingPairing with $updatedPairing" }, null,
                        correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                    )
                )
                // The matched entry is swapped for its merged copy, and mergePairings then
                // collapses any remaining entries for the same vehicle.
                updateLocalPairings(mergePairings((localPairings - existingPairing) + updatedPairing).toSet())
            } else {
                BeaconLogger.dispatchLog(
                    LogMessage(
                        "Car2PhonePairing", LogLevel.INFO, { "Adding $updatedPairing" }, null,
                        correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                    )
                )
                // Without a match, the incoming pairing is added as it is and the set is merged
                // the same way.
                updateLocalPairings(mergePairings(localPairings + updatedPairing).toSet())
            }
        }
        // Called after withLock has returned: Mutex is not reentrant, and registerPairedVehicles
        // takes pairingsMutex itself.
        registerPairedVehicles()
    }

    /**
     * Request the runtime permissions needed for pairing; returns the first denied one.
     */
    suspend fun requestPermissions(context: Context): PermissionDenied? {
        // Fine location is checked first, then, on API 31 and up, scan and then connect. The first
        // denial stops the sequence, lowers permissionState and is returned.
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Checking pairing permissions" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        requestPermission(context, BluetoothPermission.FINE_LOCATION)?.let { failure ->
            permissionState.value = false
            return failure
        }
        // API 31 is Android 12, where Bluetooth scanning and connecting became runtime
        // permissions.
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermission(context, BluetoothPermission.SCAN)?.let { failure ->
                permissionState.value = false
                return failure
            }
            requestPermission(context, BluetoothPermission.CONNECT)?.let { failure ->
                permissionState.value = false
                return failure
            }
        }
        // The state is raised only when every check above has passed.
        permissionState.value = true
        return null
    }

    /**
     * Release all resources and underlying SDK handles.
     */
    override fun close() {
        // The order matters: the pairings are written while the scope is still active, because
        // runBlocking with this context after cancel would start already cancelled.
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "Closing pairing manager" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // Closing the token first stops any scan before the SDK itself is closed.
        scanningToken?.close()
        scanningToken = null
        runBlocking(coroutineContext) {
            secureStorage.writePairings(storageKey("C2P_PAIRING_LOCAL_PAIRINGS"), localPairings)
        }
        vehicleManager.close()
        // Cancelling the scope stops the flow collectors and any launched writes or notifications
        // that have not run yet.
        cancel("close")
    }

    /**
     * Request a single [permission], showing the rationale when the first request is denied.
     */
    suspend fun requestPermission(context: Context, permission: Permission): PermissionDenied? {
        // Already granted permissions skip straight to the granted log and return null.
        if (!permission.isGranted(context)) {
            BeaconLogger.dispatchLog(
                LogMessage(
                    "Car2PhonePairing", LogLevel.INFO, { "Requesting $permission" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )
            // The prompter is called on the main dispatcher, and this coroutine waits for its
            // answer.
            val result = withContext(Dispatchers.Main) { pairingStorage.requestPermission(permission) }
            // Only a DENIED result enters this branch; any other result counts as granted.
            if (result == PermissionRequestResult.DENIED) {
                if (pairingStorage.shouldShowRationale(permission)) {
                    BeaconLogger.dispatchLog(
                        LogMessage(
                            "Car2PhonePairing", LogLevel.INFO, { "Showing rationale for $permission" }, null,
                            correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                        )
                    )
                    val rationale = withContext(Dispatchers.Main) { pairingStorage.showRationale(permission) }
                    if (rationale != RationaleResult.ACCEPTED) {
                        logWarn("Car2PhonePairing", null) { "Rationale for $permission was declined" }
                        // The notification is launched and not awaited, so the PermissionDenied is
                        // returned while the screen is updated asynchronously.
                        notifyPermissionFailure(permission)
                        return PermissionDenied(permission)
                    }
                    BeaconLogger.dispatchLog(
                        LogMessage(
                            "Car2PhonePairing", LogLevel.INFO, { "Requesting $permission again" }, null,
                            correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                        )
                    )
                    val retryResult = withContext(Dispatchers.Main) { pairingStorage.requestPermission(permission) }
                    if (retryResult == PermissionRequestResult.DENIED) {
                        logWarn("Car2PhonePairing", null) { "$permission denied after rationale" }
                        notifyPermissionFailure(permission)
                        return PermissionDenied(permission)
                    }
                }
                logWarn("Car2PhonePairing", null) { "$permission denied" }
                notifyPermissionFailure(permission)
                return PermissionDenied(permission)
            }
        }
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "$permission granted" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        return null
    }

    /**
     * Stricter than requestPermissions: from API 29 it also needs background location, which
     * requestPermissions never requests, so the initial permission state can be false even after
     * every request has succeeded.
     */
    private fun hasLocationPermission(context: Context): Boolean {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission. For
        // example, on API 28 only fine location counts; on 29 and 30 background location is added;
        // from 31 scan and connect are added as well.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return false
        }
        if (Build.VERSION.SDK_INT < 29) {
            return true
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
            return false
        }
        if (Build.VERSION.SDK_INT < 31) {
            return true
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0) {
            return false
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0
    }

    /**
     * Return whether the selected antenna is already paired for [vin].
     */
    fun isPaired(vin: String, antenna: Antenna): Boolean {
        // Reads localPairings without taking pairingsMutex, so removePairedVehicle can call it
        // while it holds the lock without deadlocking.
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "isPaired(vin = $vin, antenna = $antenna)" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        return localPairings.any { pairing -> pairing.vin == vin && pairing.isAntenna(antenna) } ||
            providerPairings.any { pairing -> pairing.vin == vin && pairing.isAntenna(antenna) }
    }

    /**
     * Remove a pairing for the given vin and antenna.
     */
    suspend fun removePairedVehicle(vin: String, antenna: Antenna) {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "removePairedVehicle(vin = $vin, antenna = $antenna)" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        pairingsMutex.withLock {
            val existingPairing = localPairings
                .firstOrNull { pairing -> pairing.vin == vin && isPaired(vin, antenna) }
            // Returning from inside withLock still releases the lock, and it skips the
            // re-registration below.
            if (existingPairing == null) {
                logWarn("Car2PhonePairing", null) { "No pairing found for $vin" }
                return
            }
            // The when is used as a value, so it must cover every Antenna constant. Removing INNER
            // from a pairing that is also an OUTER pairing keeps a copy with antenna set to null;
            // removing OUTER from a pairing that is also an INNER pairing keeps a copy with
            // phoneCredentials set to null; in every other case the entry is dropped.
            val updatedPairings = when (antenna) {
                Antenna.INNER -> {
                    if (existingPairing.isAntenna(Antenna.OUTER)) {
                        (localPairings - existingPairing) + existingPairing.copy(antenna = null)
                    } else {
                        localPairings - existingPairing
                    }
                }

                Antenna.OUTER -> {
                    if (existingPairing.isAntenna(Antenna.INNER)) {
                        (localPairings - existingPairing) + existingPairing.copy(phoneCredentials = null)
                    } else {
                        localPairings - existingPairing
                    }
                }
            }
            updateLocalPairings(updatedPairings)
        }
        // Runs after the lock is released, for the same reason as in updatePairing.
        registerPairedVehicles()
    }

    /**
     * Update the cached set of pairings and persist it when it has changed.
     *
     * @param vehicles The new set of vehicles.
     */
    internal fun updateLocalPairings(vehicles: Set<Pairing>) {
        // The shown callers hold pairingsMutex while calling this. The storage write is launched
        // only when the set has actually changed, and it finishes asynchronously on the IO scope.
        if (localPairings != vehicles) {
            BeaconLogger.dispatchLog(
                LogMessage(
                    "Car2PhonePairing", LogLevel.INFO, { "Local pairings changed: $vehicles" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )
            launch {
                secureStorage.writePairings(storageKey("C2P_PAIRING_LOCAL_PAIRINGS"), vehicles)
            }
        }
        // The cache and the VIN flow are updated at once, whether or not a write was started.
        localPairings = vehicles
        pairedVinsState.value = vehicles.map { it.vin }.toSet()
    }

    /**
     * Cancel the running pairing (the key exchange).
     */
    fun cancelPairing() = cancelKeyExchange()

    /**
     * Start scanning for the paired vehicles; returns why it could not start, or null.
     */
    suspend fun startScanning(): PairingState? {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "startScanning()" }, null,
                correctedClassFromThisDoNotUse(), Thread.currentThread().name
            )
        )
        // Any PermissionDenied is returned as the PairingState result, which the compiler accepts
        // only because PermissionDenied is a PairingState.
        requestPermissions(context)?.let { return it }
        // ScanningResultHandler receives this manager and the continuation, and the coroutine
        // resumes once it resumes the continuation.
        return suspendCoroutine { continuation ->
            vehicleManager.startScanningForClients(resultHandler = ScanningResultHandler(this, continuation))
        }
    }

    /**
     * Pair the vehicle of [code] on [antenna]: runs the car SDK's key exchange and stores the
     * pairing it yields. Returns why it failed, or null.
     */
    suspend fun pair(code: QRCode, antenna: Antenna): PairingState? {
        BeaconLogger.dispatchLog(
            LogMessage(
                "Car2PhonePairing", LogLevel.INFO, { "pair(vin = ${code.vin}, antenna = $antenna)" }, null,
                correctedClassFromThisDoNotUse(), Thread.currentThread().name
            )
        )
        // A call made while busy returns null and logs only a warning; no permission prompt is
        // shown.
        if (busy.value) {
            logWarn("Car2PhonePairing", null) { "A pairing is already in progress" }
            return null
        }
        requestPermissions(context)?.let { return it }
        // Busy stays raised across the whole suspension and is lowered after the SDK reports back,
        // before the pairings are stored.
        busyState.value = true
        val result = suspendCoroutine<Any> { continuation ->
            vehicleManager.startKeyExchange(code, antenna, object : KeyExchangeDelegate {
                override fun onKeyExchangeStarted() {}

                override fun onKeyExchangeFailed(vehicleIdentifier: Vehicle.Identifier, error: GenXError) {
                    continuation.resume(error)
                }

                override fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>) {
                    continuation.resume(keyExchangeInformation)
                }
            })
        }
        busyState.value = false
        // The continuation carries either a GenXError from the failure callback or the list from
        // the success callback; the started callback resumes nothing.
        if (result is GenXError) {
            logWarn("Car2PhonePairing", null) { "Key exchange failed: $result" }
            return GenXFailure(result)
        }
        // Each entry goes through updatePairing, which re-registers every time, so two entries
        // (inner and outer) mean two registrations, and the second entry may merge with the first.
        // An inner antenna puts the credentials in the second constructor argument, any other
        // antenna puts them in the third.
        @Suppress("UNCHECKED_CAST")
        for (information in result as List<KeyExchangeInformation>) {
            val credentials = information.getRemoteCredentials()
            val inner = information.vehicleIdentifier.antenna == Antenna.INNER
            updatePairing(
                OfflinePairing(
                    information.vehicleIdentifier.vin,
                    if (inner) credentials else null,
                    if (inner) null else credentials,
                    information.major,
                    information.minor
                )
            )
        }
        // Null also means success here.
        return null
    }

    /**
     * Remove the pairing of [vin] on [antenna].
     */
    suspend fun unpair(vin: String, antenna: Antenna) = removePairedVehicle(vin, antenna)

    /**
     * An error the car SDK reported for a vehicle with an open RPA session.
     */
    fun handleVehicleError(identifier: Vehicle.Identifier, vehicle: Vehicle, error: GenXError) {
        // Errors are only logged; no pairing or busy state changes.
        logWarn("Car2PhonePairing", null) { "Vehicle error of $identifier ($vehicle): $error" }
    }

    /**
     * Surface a denied permission back to the pairing screen.
     */
    private fun notifyPermissionFailure(permission: Permission) {
        // The notification is launched on the main dispatcher inside this scope, so it does not
        // run once close() has cancelled the scope.
        launch(Dispatchers.Main) {
            pairingStorage.onPermissionDenied(permission)
        }
    }
}

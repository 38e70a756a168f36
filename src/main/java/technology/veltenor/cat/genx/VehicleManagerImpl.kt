/*
 * Wraps a native vehicle-manager handle, created during construction, and keeps a Kotlin map of
 * registered vehicles, one entry per VIN and antenna. Registration and unregistration run on the
 * client manager's dispatcher, create or release native vehicles, swap the whole map under a fair
 * lock, then refresh the beacon regions. Scanning for clients is counted by tokens under a mutex:
 * the first token starts native scanning and removing the last one stops it. The inner beacon
 * manager turns region events into proximity updates for matching vehicles and holds one scanning
 * token while any beacon is present. Native callbacks feed the error and state flows or the key
 * exchange manager.
 */
package technology.veltenor.cat.genx

import android.content.Context
import app.beacon.Beacon
import app.beacon.BeaconScannerStateHolder
import app.beacon.Far
import app.beacon.Immediate
import app.beacon.Near
import app.beacon.Unknown
import app.beacon.BeaconScanner
import beacons.BeaconScanning
import app.scheduling.HandlerDispatcher
import coroutines.CoroutineDefaults
import app.scheduling.MainThreadScheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.crypto.CredentialStore
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

/**
 *  JNI-driven implementation of VehicleManager API.
 */
class VehicleManagerImpl(
    context: Context,
    clientManager: ClientManager,
    keyPair: EdDSASigning.KeyPair,
    credentialStore: CredentialStore,
    minimumRequiredConnectionTimeout: Int,
    supervisorJob: Job = SupervisorJob(),
    private val deviceInformation: DeviceInformation,
    private val linkParameters: LinkParameters.RequestValues,
    private val delegateCompletionHandler: HandlerDispatcher,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Referencing, CoroutineScope, VehicleManager {
    /**
     * Links beacon region events to vehicles and owns at most one scanning token from the outer
     * startScanningForClients; as an inner class it reads the outer vehicles map and launches in
     * the outer coroutine scope.
     */
    internal inner class BeaconScannerManager constructor(context: Context) {

        /**
         * Null until a beacon is found and a token is granted; resetScanningState closes it and
         * sets it back to null.
         */
        private var beaconScannerToken: ScanningManager.ScanningToken? = null
        /**
         * Gets its own SupervisorJob, so it is not a child of the manager's job, and cancelling
         * the manager scope does not stop it; close stops the scan explicitly.
         */
        val beaconScanner: BeaconScanning = BeaconScanner(context, SupervisorJob(), Dispatchers.IO)
        /**
         * A set, so repeated found events for the same beacon count once; copy-on-write because
         * the collector, the start-failure callback and close can all touch it.
         */
        private val foundBeacons = CopyOnWriteArraySet<Beacon>()
        /**
         * Kept so close can cancel the collection before tearing down scanning state.
         */
        private var beaconProximityCollectJob: Job? = null

        init {
            // Collects in CoroutineDefaults.scope rather than the manager's scope, so
            // cancel("close") on the manager does not end it; only close() here does.
            beaconProximityCollectJob =
                beaconScanner.regionEvents.onEach {
                    val proximity = it.toProximity()
                    // UNKNOWN counts as a loss; FAR, NEAR and IMMEDIATE all count as found, even
                    // when the beacon is already in the set.
                    if (proximity == Proximity.UNKNOWN) {
                        onBeaconLost(it.beacon, proximity)
                    } else {
                        onBeaconFound(it.beacon, proximity)
                    }
                }.launchIn(CoroutineDefaults.scope)
        }

        /**
         * Asks for a token only when none is held or the held one is no longer valid, so repeated
         * found events reuse the same token.
         */
        private fun fetchScannerTokenIfInvalid() {
            val beaconScannerToken = this.beaconScannerToken
            if (beaconScannerToken == null || !beaconScannerToken.isValid()) {
                logVerbose("GenX") { "onBeaconFound(): Start scanning" }
                // The result arrives asynchronously; the field is assigned only in the success
                // branch.
                startScanningForClients { result ->
                    when (result) {
                        is Result.Failure -> {
                            // On failure, every known beacon is dropped and its vehicles are set
                            // to UNKNOWN, so the next found event starts a fresh request.
                            resetScanningState()
                            logError("GenX", result.error) { "onBeaconFound(): Failed to start scanning." }
                        }
                        is Result.Success -> {
                            logDebug("GenX") { "onBeaconFound(): Received scanning token = ${result.value}" }
                            // Holding this token keeps it in the outer activeScanningTokens list,
                            // which keeps native client scanning on.
                            this.beaconScannerToken = result.value
                        }
                    }
                }
            }
        }

        /**
         * Records the beacon before requesting a token, then pushes the new proximity to every
         * vehicle using this beacon.
         */
        internal fun onBeaconFound(beaconId: Beacon, proximity: Proximity) {
            logVerbose("GenX") { "onBeaconFound(): beacon = $beaconId, proximity = $proximity" }
            foundBeacons.add(beaconId)
            fetchScannerTokenIfInvalid()
            updateVehicle(beaconId, proximity)
        }

        internal fun onBeaconLost(beaconId: Beacon, proximity: Proximity) {
            logVerbose("GenX") { "onBeaconLost(): beacon = $beaconId, proximity = $proximity" }

            foundBeacons.remove(beaconId)
            // Scanning state is reset only when the last beacon leaves; for example, with A and B
            // found, losing A keeps the token and losing B releases it.
            if (foundBeacons.isEmpty()) {
                logVerbose("GenX") { "onBeaconLost(): Any beacon is no longer available. -> Stop scanning." }
                resetScanningState()
            }

            // Runs after any reset, so the lost beacon's vehicles end up with the proximity that
            // was passed in.
            updateVehicle(beaconId, proximity)
        }

        internal fun resetScanningState() {
            logDebug("GenX") { "resetScanningState()" }
            // Closing the token and clearing the field makes fetchScannerTokenIfInvalid request a
            // new one on the next found beacon.
            beaconScannerToken?.close()
            beaconScannerToken = null
            // Remember the beacons before clearing, so their vehicles can be reset to UNKNOWN
            val lostBeacons = foundBeacons.toList()
            foundBeacons.clear()
            lostBeacons.forEach {
                updateVehicle(it, Proximity.UNKNOWN)
            }
        }

        /**
         * Maps each of the four scanner states to the matching Proximity value.
         */
        internal fun BeaconScannerStateHolder.toProximity(): Proximity {
            return when (this) {
                is Far -> {
                    Proximity.FAR
                }
                is Immediate -> {
                    Proximity.IMMEDIATE
                }
                is Near -> {
                    Proximity.NEAR
                }
                is Unknown -> {
                    Proximity.UNKNOWN
                }
            }
        }

        /**
         * Matches vehicles by beacon equality; registerVehicles gives the inner and outer entries
         * of one VIN the same beacon, so both receive the update.
         */
        private fun updateVehicle(beaconId: Beacon, proximity: Proximity) {
            vehicles
                .filter {
                    it.value.beacon == beaconId
                }.values.forEach {
                    it.updateBeaconProximity(proximity)
                }
        }

        /**
         * Order matters: collection is cancelled first so no new events re-add beacons or request
         * tokens, then the token and beacons are released, and the scan is stopped with
         * runBlocking so it has ended before close returns.
         */
        internal fun close() {
            logDebug("GenX") { "close()" }
            beaconProximityCollectJob?.cancel("close()")
            beaconProximityCollectJob = null
            resetScanningState()
            if (beaconScanner.hasActiveRegions()) {
                runBlocking(ioDispatcher) {
                    beaconScanner.stopScan()
                }
            }
        }

        /**
         * Runs in the manager scope and sets the scanner regions to the beacon of every vehicle in
         * the current map.
         */
        internal fun reloadBeacons() {
            logVerbose("GenX") { "reloadBeacons()" }
            launch {
                beaconScanner.updateRegions(vehicles.values.map { it.beacon })
            }
        }

        /**
         * Refreshes regions before starting, so the scan covers the vehicles registered now; the
         * completion always receives null.
         */
        internal fun startScanning(
            completionHandler: HandlerDispatcher,
            completion: (GenXError?) -> Unit
        ) {
            launch {
                beaconScanner.updateRegions(vehicles.values.map { it.beacon })
                beaconScanner.startScan()
                completionHandler.postCompleted {
                    completion(null)
                }
            }
        }

        /**
         * Stops the scan only when no vehicle is left and regions are active; otherwise it only
         * reports success, and the completion always receives null.
         */
        internal fun stopScanning(
            noVehicleRegistered: Boolean,
            completionHandler: HandlerDispatcher,
            completion: (GenXError?) -> Unit
        ) {
            launch {
                if (noVehicleRegistered && beaconScanner.hasActiveRegions()) {
                    beaconScanner.stopScan()
                }
                completionHandler.postCompleted {
                    completion(null)
                }
            }
        }
    }

    /**
     * A child of the supplied supervisor job, so cancel("close") ends only this manager's
     * coroutines.
     */
    private val job = Job(supervisorJob)
    /**
     * Later context elements replace earlier ones of the same key, so this job and name override
     * any in CoroutineDefaults.context; the handler logs failures of launched blocks.
     */
    override val coroutineContext: CoroutineContext =
        (ioDispatcher + CoroutineDefaults.context + job + CoroutineName("GenX#VehicleManager")).let {
            it + CoroutineExceptionHandler { _, throwable ->
                logError("GenX", throwable) { "Uncaught exception in coroutine" }
            }
        }

    /**
     * Passes the manager its native operations as lambdas: unregister, exchange keys, cancel, QPM1
     * creation, a vehicle list snapshot and the vehicle factory.
     */
    private val keyExchangeManager: KeyExchangeManager = KeyExchangeManager(
        clientManager.dispatcher,
        this,
        getWeakReferenceForScanningManager(),
        delegateCompletionHandler,
        { identifier: Vehicle.Identifier ->
            logDebug("GenX") { "nativeUnregisterVehicleDelegate(): $identifier" }
            // The vehicle is told it was unregistered before the native unregister runs; this
            // lambda does not remove it from the map.
            vehicles[identifier]?.onErrorEncountered(
                GenXError.CoreGenX(
                    CoreGenXStatus.connectFailedAndPairingIsInvalid,
                    "The vehicle got unregistered"
                )
            )
            checkStatus {
                nativeUnregisterVehicle(identifier.vin, identifier.antenna.cgxAntenna.rawValue)
            }
        },
        { vin: String, cgxAntenna: Int, remoteCredentials: RemoteCredentials, qrCodeVersionMajor: UShort, qrCodeVersionMinor: UShort, qrCodeVersionPatch: UShort ->
            checkStatus {
                // toShort keeps the 16 bits, so a version part above 32767 arrives as negative;
                // for example, 40000u becomes -25536.
                nativeExchangeKeys(
                    vin,
                    cgxAntenna,
                    remoteCredentials,
                    qrCodeVersionMajor.toShort(),
                    qrCodeVersionMinor.toShort(),
                    qrCodeVersionPatch.toShort()
                )
            }
        },
        {
            checkStatus { nativeCancelKeyExchange() }
        },
        { qrCode: QRCode ->
            logDebug("GenX") { "nativeGetQPM1Message(): Calculate QPM1" }
            // Only the QR code's local transceiver secret is passed to native code.
            nativeCreateQPM1(qrCode.localTransceiverSecret)
        },
        {
            // The map reference is read under the lock; the list copy can then be used without it,
            // because the map is never mutated in place.
            vehiclesLock.withLock { vehicles }.values.toList()
        },
        ::createVehicle
    )

    /**
     * The same dispatcher is handed to native code in init and serializes the register and
     * unregister requests.
     */
    private val dispatcher: Dispatcher = clientManager.dispatcher

    /**
     * Nullable so close can release the client manager and drop the reference.
     */
    private var clientManager: ClientManager? = clientManager

    /**
     * Fair lock that guards reads and whole-map replacement of vehicles; callers take snapshots or
     * copies and work on them outside the lock.
     */
    private var vehiclesLock = ReentrantLock(true)
    /**
     * Always replaced with a new map, never changed in place, so a reference read earlier stays
     * consistent.
     */
    internal var vehicles: Map<Vehicle.Identifier, VehicleImpl> = emptyMap()

    /**
     *  Internal beacon scanner manager
     */
    internal val beaconScannerManager = BeaconScannerManager(context)

    /**
     *  Manages the activeScanningTokens from [startScanningForClients] / [stopScanningForToken]
     */
    internal val activeScanningTokens = CopyOnWriteArrayList<ScanningManager.ScanningToken>()

    /**
     *  Provides Mutual Exclusion of Critical Sections for Coroutines
     */
    internal val scanningMutex = Mutex()

    /**
     * One extra slot with DROP_OLDEST means tryEmit never suspends or fails; a slow collector
     * loses older errors, and new subscribers get no replay.
     */
    private val _vehicleErrors = MutableSharedFlow<GenXError>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val vehicleErrors: Flow<GenXError> = _vehicleErrors.asSharedFlow()

    private val _isEnabled = MutableStateFlow(false)
    /**
     * Starts at false until native code reports a state; a StateFlow skips values equal to the
     * current one.
     */
    override val isEnabled: Flow<Boolean> = _isEnabled.asStateFlow()

    private val _vehicleInformation = MutableSharedFlow<VehicleManager.VehicleInformation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Same one-slot drop-oldest behavior as vehicleErrors, but exposed without the read-only
     * wrapper.
     */
    override val vehicleInformation: Flow<VehicleManager.VehicleInformation> = _vehicleInformation

    /**
     * Initializers run in textual order, so the native handle exists before the init block below
     * sets the delegate and dispatcher.
     */
    private var _reference: Long = nativeCreate(
        clientManager = clientManager,
        credentialStore = credentialStore,
        keyPair = keyPair,
        deviceName = deviceInformation.phoneName,
        appName = deviceInformation.appName
    )

    /**
     * Reads zero after close has destroyed the native object.
     */
    override val reference: Long
        get() = _reference

    /**
     *  Native creator method of *VehicleManager* instance
     */
    private external fun nativeCreate(
        clientManager: ClientManager?,
        credentialStore: CredentialStore?,
        keyPair: EdDSASigning.KeyPair?,
        deviceName: String,
        appName: String
    ): Long

    private external fun nativeIsClientManagerEnabled(): Boolean

    private external fun nativeGetConnectionTimeout(): Int

    private external fun nativeSetConnectionTimeout(connectionTimeout: Int)

    /**
     * The Int results of these native calls are status codes that checkStatus turns into a
     * GenXError, or null on success.
     */
    private external fun nativeSetDelegate(): Int

    private external fun nativeSetDispatcher(coreDispatcher: Dispatcher): Int

    /**
     * Returns the native vehicle handle, which createVehicle treats as failed when it is zero.
     */
    private external fun nativeRegisterVehicle(
        vin: String,
        cgxAntenna: Int,
        remoteCredentials: RemoteCredentials?
    ): Long

    private external fun nativeUnregisterVehicle(vin: String, cgxAntenna: Int): Int

    private external fun nativeExchangeKeys(
        vin: String,
        cgxAntenna: Int,
        remoteCredentials: RemoteCredentials?,
        qrCodeVersionMajor: Short,
        qrCodeVersionMinor: Short,
        qrCodeVersionPatch: Short
    ): Int

    private external fun nativeCreateQPM1(lamSecretOfQPM0: ByteArray): ByteArray

    /**
     * Kotlin mangles the JVM names of internal members, so JvmName keeps the plain name that
     * native method lookup expects.
     */
    @JvmName("nativeStartScanningForClients")
    internal external fun nativeStartScanningForClients(): Int

    private external fun nativeStopScanningForClients(): Int

    private external fun nativeCancelKeyExchange(): Int

    /**
     * Failures to set the delegate or dispatcher are only logged; construction continues either
     * way.
     */
    init {
        checkStatus { nativeSetDelegate() }?.let {
            logError("GenX", it) { "init(): Could not set delegate" }
        }
        checkStatus { nativeSetDispatcher(dispatcher) }?.let {
            logError("GenX", it) { "init(): Could not set dispatcher" }
        }

        // Only raises the timeout, never lowers it: with a minimum of 30 and a native value of 20
        // it becomes 30, and a native value of 40 stays.
        if (minimumRequiredConnectionTimeout > nativeGetConnectionTimeout()) {
            // Raise the CoreGenX connection timeout to the required minimum
            logDebug("GenX") {
                "init(): Timeout for retries is greater than current CoreGenX connection timeout, hence CoreGenX connection timeout is increased"
            }
            nativeSetConnectionTimeout(minimumRequiredConnectionTimeout)
        }
    }

    /**
     * The whole check-start-add sequence runs under scanningMutex, so it cannot interleave with
     * stopScanningForToken; native scanning starts only when no token exists, and later calls just
     * add a token.
     */
    override fun startScanningForClients(
        completionHandler: HandlerDispatcher,
        resultHandler: (Result<ScanningManager.ScanningToken, GenXError>) -> Unit
    ) {
        launch {
            scanningMutex.withLock {
                if (activeScanningTokens.isEmpty()) {
                    logDebug("GenX") { "startScanningForClients(): Scanning starts." }
                    checkStatus { nativeStartScanningForClients() }?.let { coreError ->
                        completionHandler.postCompleted {
                            resultHandler(Result.Failure(coreError))
                        }
                        // Leaves the launch block without adding a token, and withLock releases
                        // the mutex on the way out.
                        return@launch
                    }
                }
                // The token holds the manager only weakly, so an outstanding token does not keep
                // the manager alive.
                val activeToken = ScanningTokenImpl(UUID.randomUUID(), WeakReference(this@VehicleManagerImpl)).also {
                    activeScanningTokens += it
                }
                logDebug("GenX") { "startScanningForClients(): ScanningToken created." }
                completionHandler.postCompleted {
                    resultHandler(Result.Success(activeToken))
                }
            }
        }
    }

    /**
     * Native scanning stops only if this token was actually in the list and was the last one; an
     * unknown or already removed token changes nothing, and a stop error is only logged.
     */
    internal suspend fun stopScanningForToken(token: ScanningManager.ScanningToken) {
        scanningMutex.withLock {
            if (activeScanningTokens.remove(token) && activeScanningTokens.isEmpty()) {
                logDebug("GenX") { "stopScanningForToken(): No tokens are registered anymore -> stop Scanning" }
                checkStatus { nativeStopScanningForClients() }?.let { coreError ->
                    logWarn("GenX", coreError) { "stopScanningForToken(): Error during stopScanning" }
                }
            }
        }
    }

    /**
     * Returning from inside withLock still releases the lock.
     */
    override fun vehicle(identifier: Vehicle.Identifier): Vehicle? {
        vehiclesLock.withLock {
            return vehicles[identifier]
        }
    }

    private fun getWeakReferenceForScanningManager(): WeakReference<ScanningManager> {
        return WeakReference(this@VehicleManagerImpl)
    }

    /**
     * Inline so the onUpdateFailed lambda in registerVehicles may return non-locally from the
     * dispatch block. Missing credentials give null whether or not the vehicle exists; an existing
     * vehicle is updated and returned, and a new one comes from createVehicle.
     */
    private inline fun registerOrUpdate(
        existingVehicle: VehicleImpl?,
        vehicleCredentialsInfo: VehicleImpl.VehicleCredentialsInfo,
        onUpdateFailed: (GenXError) -> Unit
    ): VehicleImpl? {
        /** Vehicle must at least provide RemoteCredentials if it is registered here */
        return if (vehicleCredentialsInfo.remoteCredentials == null && existingVehicle != null) {
            logDebug("GenX") {
                "registerOrUpdate(): No RemoteCredentials provided for registered vehicle = $existingVehicle, identifier = ${vehicleCredentialsInfo.identifier}"
            }
            // Leaving this vehicle out of the new map makes registerVehicles close it afterwards.
            null
        } else if (vehicleCredentialsInfo.remoteCredentials == null) {
            null
        } else {
            /** Either create a vehicle or update it, if it wasn't create already */
            if (existingVehicle != null) {
                logDebug("GenX") { "registerOrUpdate(): Updating vehicle = $existingVehicle" }
                // A non-null result is an update error; the callback decides whether the caller
                // continues.
                existingVehicle.updateBeaconAndRemoteCredentials(vehicleCredentialsInfo)?.let {
                   onUpdateFailed(it)
                }
                existingVehicle
            } else {
                // Creates a native vehicle, and a failure only drops this entry, the same as
                // missing credentials.
                val outcome = createVehicle(vehicleCredentialsInfo)
                when (outcome) {
                    is Result.Success -> {
                        logDebug("GenX") { "registerOrUpdate(): Created vehicle for identifier = ${vehicleCredentialsInfo.identifier}" }
                        outcome.value
                    }
                    is Result.Failure -> {
                        logWarn("GenX", outcome.error) {
                            "registerOrUpdate(): Failed to create vehicle for identifier = ${vehicleCredentialsInfo.identifier}"
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Also handed to KeyExchangeManager as its vehicle factory. Fails with InvalidQRCodeData when
     * credentials are missing or native registration returns zero.
     */
    internal fun createVehicle(
        vehicleCredentialsInfo: VehicleImpl.VehicleCredentialsInfo
    ): Result<VehicleImpl, GenXError> {
        return if (vehicleCredentialsInfo.remoteCredentials == null) {
            logWarn("GenX", null) {
                "createVehicle(): Failed to create vehicle for Identifier = ${vehicleCredentialsInfo.identifier}, because RemoteCredentials were missing"
            }
            Result.Failure(
                GenXError.InvalidQRCodeData
            )
        } else {
            val coreVehicle = nativeRegisterVehicle(
                vehicleCredentialsInfo.identifier.vin,
                vehicleCredentialsInfo.identifier.antenna.cgxAntenna.rawValue,
                vehicleCredentialsInfo.remoteCredentials
            )
            /** if the vehicle could not be created, coreVehicle == 0 */
            if (coreVehicle == 0L) {
                logWarn("GenX", null) {
                    "createVehicle(): Failed to create vehicle for Identifier = ${vehicleCredentialsInfo.identifier} at 'CoreGenX'"
                }
                Result.Failure(
                    GenXError.InvalidQRCodeData
                )
            } else {
                // The listener passed here reports changes of this vehicle's credentials or beacon
                // as a VehicleInformation for the whole VIN.
                VehicleImpl.createVehicle(
                    coreVehicle,
                    vehicleCredentialsInfo.identifier,
                    vehicleCredentialsInfo.beacon,
                    vehicleCredentialsInfo.remoteCredentials,
                    deviceInformation,
                    linkParameters,
                    dispatcher,
                    delegateCompletionHandler,
                    { newVehicleInformation: VehicleImpl.VehicleCredentialsInfo ->
                        logInfo("GenX") {
                            "vehicleInformationChangedListener(): VehicleInformation has changed = $newVehicleInformation"
                        }
                        // Combines both antennas: for an INNER change on VIN V, inner credentials
                        // come from the change, outer credentials from the current entry for V and
                        // OUTER, and the beacon from the change.
                        val information =
                            when (newVehicleInformation.identifier.antenna) {
                                Antenna.INNER -> {
                                    VehicleManager.VehicleInformation(
                                        newVehicleInformation.identifier.vin,
                                        newVehicleInformation.remoteCredentials,
                                        vehicles[
                                            Vehicle.Identifier(
                                                newVehicleInformation.identifier.vin,
                                                Antenna.OUTER
                                            )
                                        ]?.remoteCredentials,
                                        newVehicleInformation.beacon
                                    )
                                }
                                Antenna.OUTER -> {
                                    VehicleManager.VehicleInformation(
                                        newVehicleInformation.identifier.vin,
                                        vehicles[
                                            Vehicle.Identifier(
                                                newVehicleInformation.identifier.vin,
                                                Antenna.INNER
                                            )
                                        ]?.remoteCredentials,
                                        newVehicleInformation.remoteCredentials,
                                        newVehicleInformation.beacon
                                    )
                                }
                            }
                        // tryEmit on the one-slot drop-oldest flow always succeeds, so the
                        // listener never blocks.
                        _vehicleInformation.tryEmit(information)
                    },
                    WeakReference(this@VehicleManagerImpl)
                )
            }
        }
    }

    /**
     * Runs on the dispatcher and builds a complete new map from the list; vehicles absent from it
     * are closed afterwards. If any update fails, the completion receives that error, the block
     * ends and the map is left unchanged.
     */
    override fun registerVehicles(
        vehicleInformation: List<VehicleManager.VehicleInformation>,
        completionHandler: HandlerDispatcher,
        completion: (GenXError?) -> Unit
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "registerVehicles(): vehicleInformation = ${vehicleInformation.joinToString()}" }
            // A copy taken under the lock; existing vehicles are looked up here rather than in the
            // map being built.
            val previousVehicles = vehiclesLock.withLock { vehicles.toMap() }
            // Keeps insertion order, inner before outer for each VIN; a repeated identifier
            // overwrites the earlier entry.
            val registeredVehicles: MutableMap<Vehicle.Identifier, VehicleImpl> = LinkedHashMap()
            vehicleInformation.forEach { information ->
                val innerCredentialsInfo = VehicleImpl.VehicleCredentialsInfo(
                    Vehicle.Identifier(information.vin, Antenna.INNER),
                    information.innerAntennaRemoteCredentials,
                    information.beacon
                )
                // A null result means missing credentials or a failed creation, and that antenna
                // is left out of the new map.
                registerOrUpdate(
                    existingVehicle = previousVehicles[innerCredentialsInfo.identifier],
                    vehicleCredentialsInfo = innerCredentialsInfo,
                    onUpdateFailed = { error ->
                        logWarn("GenX", error) {
                            "registerVehicles(): Failed to update 'Beacon' and 'RemoteCredentials' for vehicle with identifier = ${innerCredentialsInfo.identifier}"
                        }
                        completionHandler.postCompleted {
                            // After the error is posted, return@dispatch ends the block, so the
                            // map swap and the closing of dropped vehicles are skipped.
                            completion(error)
                        }
                        return@dispatch
                    })?.let {
                    registeredVehicles[innerCredentialsInfo.identifier] = it
                }

                val outerCredentialsInfo = VehicleImpl.VehicleCredentialsInfo(
                    Vehicle.Identifier(information.vin, Antenna.OUTER),
                    information.outerAntennaRemoteCredentials,
                    information.beacon
                )
                // Same handling as the inner antenna, using the outer credentials and the same
                // beacon.
                registerOrUpdate(
                    existingVehicle = previousVehicles[outerCredentialsInfo.identifier],
                    vehicleCredentialsInfo = outerCredentialsInfo,
                    onUpdateFailed = { error ->
                        logWarn("GenX", error) {
                            "registerVehicles(): Failed to update 'Beacon' and 'RemoteCredentials' for vehicle with identifier = ${outerCredentialsInfo.identifier}"
                        }
                        completionHandler.postCompleted {
                            completion(error)
                        }
                        return@dispatch
                    })?.let {
                    registeredVehicles[outerCredentialsInfo.identifier] = it
                }
            }
            // The swap happens before the dropped vehicles are closed, so beacon updates no longer
            // reach them.
            vehiclesLock.withLock {
                vehicles = registeredVehicles
            }
            // Runs in the manager scope: closes vehicles that were in the old map but not the new
            // one, refreshes the regions, then reports success.
            launch {
                previousVehicles
                    .filterKeys { it !in registeredVehicles }
                    .values.forEach { it.close() }
                beaconScannerManager.reloadBeacons()
                completionHandler.postCompleted {
                    completion(null)
                }
            }
        }
    }

    /**
     * Delegates to KeyExchangeManager, which uses the lambdas passed above for the native steps.
     */
    override fun startKeyExchange(
        qrCode: QRCode,
        antenna: Antenna,
        delegate: KeyExchangeDelegate
    ) {
        keyExchangeManager.startKeyExchange(qrCode, antenna, delegate)
    }

    /**
     * Delegates to KeyExchangeManager.
     */
    override fun cancelKeyExchange(
        completionHandler: HandlerDispatcher,
        completion: (GenXError?) -> Unit
    ) {
        keyExchangeManager.cancelKeyExchange(completionHandler, completion)
    }

    /**
     * Runs on the caller's thread; both unregister overloads call it from inside the dispatcher.
     * On a native failure the map is untouched and the completion receives the error; on success
     * the completion comes from stopScanning and is null.
     */
    private fun unregisterVehicleNonDispatched(
        vehicleIdentifier: Vehicle.Identifier,
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    ) {
        checkStatus {
            nativeUnregisterVehicle(vehicleIdentifier.vin, vehicleIdentifier.antenna.cgxAntenna.rawValue)
        }?.let {
            completionHandler.postCompleted {
                completion(it)
            }
            return
        }
        // Close and removal happen under the lock, and the emptiness check uses the map after
        // removal.
        val noVehicleLeft = vehiclesLock.withLock {
            vehicles[vehicleIdentifier]?.close()
            // Creates a new map; removing an absent identifier leaves the contents unchanged.
            vehicles = vehicles - vehicleIdentifier
            vehicles.isEmpty()
        }
        // Refreshes regions without the removed vehicle's beacon before deciding whether to stop
        // the scan.
        beaconScannerManager.reloadBeacons()
        beaconScannerManager.stopScanning(
            noVehicleRegistered = noVehicleLeft,
            completionHandler = completionHandler,
            completion = completion
        )
    }

    override fun unregisterVehicle(
        vehicleIdentifier: Vehicle.Identifier,
        completionHandler: HandlerDispatcher,
        completion: (GenXError?) -> Unit
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "unregisterVehicle(): vehicleIdentifier = $vehicleIdentifier" }
            unregisterVehicleNonDispatched(
                vehicleIdentifier,
                completionHandler,
                completion
            )
        }
    }

    /**
     * Unregisters every antenna entry of the VIN, using a copy filtered under the lock.
     */
    override fun unregisterVehicle(
        vin: String,
        completionHandler: HandlerDispatcher,
        completion: (GenXError?) -> Unit
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "unregisterVehicle(): vin = $vin" }
            val vehiclesOfVin = vehiclesLock.withLock {
                vehicles.filter { it.key.vin == vin }.toMap()
            }
            // Sized to the number of matching vehicles and counted down once per vehicle, whether
            // or not it was unregistered; with no match the size is zero and await returns at
            // once.
            val latch = CountDownLatch(vehiclesOfVin.size)
            // Set from the completion of a failed unregister and checked before each further
            // vehicle.
            var unregisterError: GenXError? = null
            vehiclesOfVin.forEach { (identifier, _) ->
                // Stop unregistering once one vehicle failed
                if (unregisterError == null) {
                    unregisterVehicleNonDispatched(identifier) { error ->
                        if (error != null) {
                            logWarn("GenX", error) {
                                "unregisterVehicle(): Failed to unregister vehicle with identifier = $identifier."
                            }
                            unregisterError = error
                        }
                    }
                }
                latch.countDown()
            }
            try {
                // Blocks the dispatcher thread until the count reaches zero.
                latch.await()
                val error = unregisterError
                completionHandler.postCompleted {
                    completion(error)
                }
            } catch (e: InterruptedException) {
                // An interrupted wait is logged and reported as success, with null.
                logError("GenX", e) {
                    "unregisterVehicle(): Interrupted while unregistering all vehicles for vin = $vin. "
                }
                completionHandler.postCompleted {
                    completion(null)
                }
            }
        }
    }

    /**
     * Same flow as the VIN overload, applied to a copy of the whole map.
     */
    override fun unregisterAllVehicles(
        completionHandler: HandlerDispatcher,
        completion: (GenXError?) -> Unit
    ) {
        dispatcher.dispatch {
            logDebug("GenX") { "unregisterAllVehicles()" }
            val allVehicles = vehiclesLock.withLock { vehicles.toMap() }
            // One count per registered vehicle; with no vehicles the wait returns at once and null
            // is reported.
            val latch = CountDownLatch(allVehicles.size)
            var unregisterError: GenXError? = null
            allVehicles.forEach { (identifier, _) ->
                // Stop unregistering once one vehicle failed
                if (unregisterError == null) {
                    unregisterVehicleNonDispatched(identifier) { error ->
                        if (error != null) {
                            logWarn("GenX", error) {
                                "unregisterAllVehicles(): Failed to unregister vehicle with identifier = $identifier."
                            }
                            unregisterError = error
                        }
                    }
                }
                // Counted down for each vehicle, including ones skipped after an earlier failure.
                latch.countDown()
            }
            try {
                latch.await()
                val error = unregisterError
                completionHandler.postCompleted {
                    completion(error)
                }
            } catch (e: InterruptedException) {
                logError("GenX", e) { "unregisterAllVehicles(): Interrupted while unregistering all vehicles. " }
                completionHandler.postCompleted {
                    completion(null)
                }
            }
        }
    }

    /**
     * Calls native code directly on the caller's thread, without the dispatcher.
     */
    fun createQPM1(lamSecretOfQPM0: ByteArray): ByteArray? {
        logDebug("GenX") { "createQPM1()" }
        return nativeCreateQPM1(lamSecretOfQPM0)
    }

    /**
     * Reads the emptiness under the lock and negates it.
     */
    override fun isAnyVehicleRegistered(): Boolean {
        return !vehiclesLock.withLock { vehicles.isEmpty() }
    }

    /**
     * Asks native code directly; no Kotlin state is consulted.
     */
    override fun isClientManagerEnabled(): Boolean {
        return nativeIsClientManagerEnabled()
    }

    /**
     * Teardown order: key exchange, scanning tokens, vehicles, client manager, beacon manager,
     * native object, coroutine scope, then the dispatcher last.
     */
    @Throws(IOException::class)
    override fun close() {
        logDebug("GenX") { "close()" }
        /** Canceling any KeyExchangeManager related operations */
        keyExchangeManager.close()
        /** Close every ScanningToken. No more scanning for clients will be done with CoreGenX after clearing the 'activeScanningTokens' list */
        activeScanningTokens.forEach {
            it.close()
        }
        // Cleared after each token is closed, so later calls to startScanningForClients start
        // native scanning again.
        activeScanningTokens.clear()
        // Vehicles are closed under the lock, but the map itself is left in place.
        vehiclesLock.withLock {
            vehicles.values.forEach {
                it.close()
            }
        }
        clientManager?.close()
        clientManager = null
        /** Cancel beaconScannerManager's internal flows */
        beaconScannerManager.close()
        // The zero check means a second close does not destroy the native object again.
        if (_reference != 0L) {
            destroy()
            _reference = 0L
        }
        // Cancels the coroutines launched in this manager's scope, including pending reloads and
        // completions.
        cancel("close")
        dispatcher.close()
    }

    private external fun destroy()

    /**
     * A clientScanFailed status closes every active token, because native scanning is no longer
     * running; every error is then emitted on the delegate handler.
     */
    fun onEncounteredError(error: GenXError) {
        logWarn("GenX", error) { "onEncounteredError()" }
        val cgxStatusValue = error.cgxStatusValue
        if (cgxStatusValue == CoreGenXStatus.clientScanFailed.rawValue) {
            logWarn("GenX", error) {
                "onEncounteredError(): Scanning for clients was interrupted or startScanning failed."
            }
            activeScanningTokens.forEach {
                it.close()
            }
        }
        // Emitted on the delegate handler's thread; a slow collector may miss older errors because
        // of the one-slot buffer.
        delegateCompletionHandler.post {
            _vehicleErrors.tryEmit(error)
        }
    }

    /**
     * The state flow is updated on the delegate handler's thread.
     */
    fun onStateUpdated(isEnabled: Boolean) {
        delegateCompletionHandler.post {
            _isEnabled.value = isEnabled
        }
    }

    /**
     * Forwards to KeyExchangeManager and returns the error it produces, or null.
     */
    fun onKeyExchangeSucceeded(
        vin: String,
        cgxAntenna: Int,
        remoteCredentials: RemoteCredentials
    ): GenXError? {
        return keyExchangeManager.onCGXKeyExchangeSucceeded(vin, cgxAntenna, remoteCredentials)
    }

    /**
     * Forwards the failure to KeyExchangeManager with the native antenna code unchanged.
     */
    fun onKeyExchangeFailed(vin: String, cgxAntenna: Int, error: GenXError) {
        keyExchangeManager.onCGXKeyExchangeFailed(vin, cgxAntenna, error)
    }
}

/*
 * Implements the RPA plugin on top of a Car2PhonePairingManager. Construction loads or creates the
 * phone's EdDSA key pair in secure storage, builds a VehicleManager from this device's details and
 * hands it to the pairing manager. The manager is its own coroutine scope, and three collectors
 * feed pairing states, Bluetooth state and paired-VIN changes into the cached sessions. session()
 * keeps at most one live VehicleSession per VIN through weak references. close() shuts down the
 * sessions, the observer and the controller, then cancels the scope.
 */
package car.rpa

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import app.ui.CloseUtils
import app.ui9.logDebug
import car.bluetooth.BluetoothStateObserver
import car.connection.ConnectionSettings
import car.coroutines.CoroutineExceptionLogger
import car.environment.AppEnvironment
import logging.LogLevel
import logging.LogMessage
import logging.BeaconLogger
import car.pairing.Car2PhonePairingManager
import car.pairing.PairingManager
import car.pairing.PairingState
import car.pairing.code.PairingCode
import rpa.RPAConfiguration
import car.rpa.api.RPAPlugin
import car.rpa.api.RPASession
import car.rpa.api.RPAStatus
import car.session.SessionDelegate
import car.storage.AndroidSecureStorage
import car.storage.KeyNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.DeviceInformation
import technology.veltenor.cat.genx.Logging
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.bluetooth.Bluetooth
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn

/**
 * parentJob is the parent of this scope's SupervisorJob and is also passed to every
 * VehicleSession. ioDispatcher runs the scope's collectors and is handed to each session.
 */
class VehiclePairingManager(
	androidContext: Context,
	private val parentJob: Job?,
	private val pluginConfig: RPAConfiguration,
	environment: AppEnvironment,
	private val ioDispatcher: CoroutineDispatcher
) : RPAPlugin, CoroutineScope {

	/**
	 * Owned by this manager and closed in close(). Every state it emits is written into all live
	 * sessions' rpaStatus.
	 */
	private val bluetoothStateObserver = BluetoothStateObserver(androidContext)

	/**
	 * With a SupervisorJob, one failing collector does not cancel the others. Because the job is a
	 * child of parentJob, cancelling parentJob also stops this scope.
	 */
	override val coroutineContext: CoroutineContext =
		SupervisorJob(parentJob) + CoroutineName("RPAPlugin") + ioDispatcher + CoroutineExceptionLogger(this)

	/**
	 * Declared as PairingManager but assigned a Car2PhonePairingManager in the first init block,
	 * and most members cast it back to that type.
	 */
	private val vehicleController: PairingManager

	init {
		val pairingConfiguration = pluginConfig.appDetails
		val model = Build.MODEL
		val manufacturer = Build.MANUFACTURER
		// Prefers the Bluetooth adapter name, which needs BLUETOOTH_CONNECT granted (0 is
		// PERMISSION_GRANTED). Without the permission, with no adapter, or on any exception, the
		// device model is used.
		val deviceName = try {
			if (ContextCompat.checkSelfPermission(androidContext, "android.permission.BLUETOOTH_CONNECT") == 0) {
				(androidContext.getSystemService("bluetooth") as? BluetoothManager)?.adapter?.name ?: model
			} else {
				model
			}
		} catch (e: Exception) {
			Build.MODEL
		}
		// A release build yields, for example, "14 / 34 (abc123, REL)".
		val osVersion =
			"${Build.VERSION.RELEASE} / ${Build.VERSION.SDK_INT} (${Build.VERSION.INCREMENTAL}, ${Build.VERSION.CODENAME})"
		val deviceInformation = DeviceInformation(
			deviceName,
			pairingConfiguration.appName,
			manufacturer,
			model,
			osVersion,
			pairingConfiguration.appVersion
		)
		val secureStorage = pluginConfig.appDetails.secureStorage
		val linkParameters = LinkParameters.RequestValues()
		val scanMode = Bluetooth.ScanMode.BALANCED
		val storagePrefix = pluginConfig.appDetails.storageIdentifierPrefix
		val connectionSettings = ConnectionSettings()

		// Load the local key pair, or create and store a new one
		BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "loading local key pair" }, null,
			secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
		// The key name is scoped by the storage prefix, so prefix "app" gives
		// "app_C2P_PAIRING_LOCAL_KEYPAIR".
		val localKeyPairKey = storagePrefix + "_C2P_PAIRING_LOCAL_KEYPAIR"
		// The cast requires the configured storage to be an AndroidSecureStorage, since contains
		// and readKeyPair are called on it.
		val storage = secureStorage as AndroidSecureStorage
		val keyPair: EdDSASigning.KeyPair
		// runBlocking holds the constructing thread until the IO-dispatched storage call returns,
		// so construction is synchronous. Any answer but true, including null, takes the generate
		// path.
		if (runBlocking(Dispatchers.IO) { storage.contains(localKeyPairKey) } != true) {
			BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "no local key pair stored, generating a new one" }, null,
				secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
			keyPair = EdDSASigning.KeyPair()!!
			BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "storing local key pair" }, null,
				secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
			runBlocking(Dispatchers.IO) { secureStorage.storeLocalKeyPair(storagePrefix, keyPair) }
		} else {
			// readKeyPair yields a Result. A success uses the stored pair. A missing key (debug
			// log) or any other error (warning) leads to a new pair being generated and stored, so
			// a failed read does not abort construction.
			keyPair = runBlocking(Dispatchers.IO) { storage.readKeyPair(localKeyPairKey) }.fold(
				onSuccess = { storedKeyPair ->
					BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "loaded local key pair" }, null,
						secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
					storedKeyPair
				},
				onFailure = { error ->
					if (error is KeyNotFoundException) {
						BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "local key pair not found, generating a new one" }, null,
							secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
					} else {
						secureStorage.logWarn("Car2PhonePairing", error) { "failed to load local key pair, generating a new one" }
					}
					val newKeyPair = EdDSASigning.KeyPair()!!
					BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "storing local key pair" }, null,
						secureStorage.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
					runBlocking(Dispatchers.IO) { secureStorage.storeLocalKeyPair(storagePrefix, newKeyPair) }
					newKeyPair
				}
			)
		}
		// The key pair must be settled before this point because it is part of the VehicleManager.
		// session() later reaches that manager through the pairing manager.
		val vehicleManager = VehicleManager(
			androidContext,
			keyPair,
			deviceInformation,
			linkParameters,
			connectionSettings,
			secureStorage,
			scanMode
		)
		vehicleController = Car2PhonePairingManager(androidContext, environment, storagePrefix, storage, vehicleManager, null)
	}

	/**
	 * Keyed by VIN. Weak values let sessions that are no longer referenced be collected, so every
	 * reader dereferences with get() and skips cleared entries. The map is public so
	 * VehicleSessionCloser can remove entries.
	 */
	val vehicleSessions = ConcurrentHashMap<String, WeakReference<VehicleSession>>()
	/**
	 * One registry is shared by every session this manager creates.
	 */
	private val sessionRegistry = SessionRegistry()

	/**
	 * Initializers run in declaration order, so this block runs after vehicleSessions exists,
	 * which the collectors launched here depend on.
	 */
	init {
		// Changes the global Logging config to the configured minimum level. Each new session is
		// later given that config.
		Logging.config = Logging.config.copy(true, pluginConfig.minimumCar2PhoneLogLevel)
		(vehicleController as Car2PhonePairingManager).pairingStates
			.onEach { status -> clearSessionStatus(status) }
			.launchIn(this)
		bluetoothStateObserver.state
			.onEach { status -> updateSessionStatus(status) }
			.launchIn(this)
		(vehicleController as Car2PhonePairingManager).pairedVins
			.onEach(VehicleSessionCloser(this))
			.launchIn(this)
	}

	/**
	 * Clears only the sessions whose status equals the emitted pairing state: a session at X
	 * becomes null when X is emitted, and sessions holding other statuses keep them.
	 */
	private fun clearSessionStatus(status: RPAStatus) {
		vehicleSessions.values.asSequence()
			.mapNotNull { it.get() }
			.filter { it.rpaStatus.value == status }
			.forEach { session ->
				session.logDebug() { "status changed to null" }
				session.rpaStatus.value = null
			}
	}

	/**
	 * Unlike clearSessionStatus, this writes the Bluetooth state into every live session without
	 * comparing.
	 */
	private fun updateSessionStatus(status: RPAStatus) {
		vehicleSessions.values.asSequence()
			.mapNotNull { it.get() }
			.forEach { session ->
				session.logDebug() { "status changed to $status" }
				session.rpaStatus.value = status
			}
	}

	override fun cancelPairing() {
		(vehicleController as Car2PhonePairingManager).cancelPairing()
	}

	/**
	 * Returns the cached live session for the VIN if there is one. Otherwise it looks up the
	 * vehicle on the outer antenna, watches its errors and creates and caches a new session. The
	 * result is null when no vehicle is found.
	 */
	override fun session(vin: String, delegate: SessionDelegate): RPASession? {
		this.logDebug() { "session($vin)" }
		vehicleSessions[vin]?.get()?.let { return it }
		val antenna = Antenna.OUTER
		val pairingManager = vehicleController as Car2PhonePairingManager
		BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "vehicle(vin = $vin, antenna = $antenna)" }, null,
			pairingManager.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
		val vehicle = pairingManager.vehicleManager.vehicle(Vehicle.Identifier(vin, antenna))
		if (vehicle != null) {
			val identifier = vehicle.identifier
			val vehicleErrorJobs = pairingManager.vehicleErrorJobs
			// The containsKey guard stops repeated session() calls from stacking error collectors
			// for one vehicle identifier. The job runs in the pairing manager's scope, not this
			// one.
			if (!vehicleErrorJobs.containsKey(identifier)) {
				BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "observing errors of $identifier" }, null,
					pairingManager.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
				vehicleErrorJobs[identifier] = vehicle.vehicleErrors
					.onEach { error -> pairingManager.handleVehicleError(identifier, vehicle, error) }
					.launchIn(pairingManager)
			}
		}
		if (vehicle == null) {
			logWarn("RPAPlugin", null) { "no vehicle found for $vin" }
			return null
		}
		val loggingConfig = Logging.config
		// Lets a closing session remove its own entry from the cache by VIN.
		val onSessionClosed: () -> Unit = { vehicleSessions.remove(vin) }
		val session = VehicleSession(
			vehicle,
			pluginConfig,
			delegate,
			sessionRegistry,
			loggingConfig,
			WeakReference(onSessionClosed),
			parentJob,
			ioDispatcher
		)
		vehicleSessions[vin] = WeakReference(session)
		return session
	}

	override suspend fun startScanning() {
		(vehicleController as Car2PhonePairingManager).startScanning()
	}

	override suspend fun pair(code: PairingCode): PairingState? {
		val antenna = Antenna.OUTER
		return (vehicleController as Car2PhonePairingManager).pair(code, antenna)
	}

	override val pairedVins
		get() = (vehicleController as Car2PhonePairingManager).pairedVins

	/**
	 * Live sessions are snapshotted and the map cleared before closing them, so later removals by
	 * VehicleSessionCloser or onSessionClosed find nothing. The scope is cancelled last, which
	 * stops the three collectors.
	 */
	override fun close() {
		this.logDebug() { "close()" }
		val sessions = vehicleSessions.values.mapNotNull { it.get() }
		vehicleSessions.clear()
		for (session in sessions) {
			CloseUtils.closeQuietly(session)
		}
		CloseUtils.closeQuietly(bluetoothStateObserver)
		CloseUtils.closeQuietly(vehicleController)
		cancel("close()")
	}

	val pairingStates
		get() = (vehicleController as Car2PhonePairingManager).pairingStates

	override suspend fun unpair(vin: String) {
		val antenna = Antenna.OUTER
		(vehicleController as Car2PhonePairingManager).unpair(vin, antenna)
	}

	override val bluetoothState
		get() = bluetoothStateObserver.state

	override suspend fun stopScanning() {
		val pairingManager = vehicleController as Car2PhonePairingManager
		BeaconLogger.dispatchLog(LogMessage("Car2PhonePairing", LogLevel.DEBUG, { "stopScanning()" }, null,
			pairingManager.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
		// The safe call skips close when there is no token, and clearing it makes a repeated
		// stopScanning do nothing.
		pairingManager.scanningToken?.close()
		pairingManager.scanningToken = null
	}

}

package technology.veltenor.cat.genx

import android.content.Context
import app.beacon.Beacon
import app.scheduling.HandlerDispatcher
import app.scheduling.MainThreadScheduler
import storage.SecureStorage
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import technology.veltenor.cat.genx.bluetooth.Bluetooth
import technology.veltenor.cat.genx.bluetooth.BluetoothConnectionManager
import technology.veltenor.cat.genx.crypto.CredentialStoreWithSecureStorage
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import technology.veltenor.cat.genx.protocol.data.LinkParameters

/**
 * To establish a connection to a vehicle the [VehicleManager] is taking care of various things
 * like scanning for a Bluetooth device, sending information to it and so on.
 */
interface VehicleManager: ScanningManager, Closeable {

    /**
     * Errors reported for the registered vehicles.
     */
    val vehicleErrors: Flow<*>

    /**
     * Information about the registered vehicles.
     */
    val vehicleInformation: Flow<*>

    /**
     * True when at least one vehicle is registered with this manager.
     */
    fun isAnyVehicleRegistered(): Boolean

    /**
     * Reports whether the client manager is currently enabled.
     */
    fun isClientManagerEnabled(): Boolean

    /**
     * Emits the enabled state whenever it changes, unlike the snapshot properties above.
     */
    val isEnabled: Flow<Boolean>

    /**
     * Returns the vehicle for the given [identifier].
     */
    fun vehicle(identifier: Vehicle.Identifier): Vehicle?

    fun startKeyExchange(qrCode: QRCode, antenna: Antenna = Antenna.OUTER, delegate: KeyExchangeDelegate)

    /**
     * Completion receives the outcome of cancelling a running key exchange and is dispatched
     * through completionHandler.
     */
    fun cancelKeyExchange(
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    )

    /**
     * Registers each entry of the list; the result is reported once through completion on
     * completionHandler.
     */
    fun registerVehicles(
        vehicleInformation: List<VehicleInformation>,
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    )

    /**
     * Removes the vehicle matching the given VIN.
     */
    fun unregisterVehicle(
        vin: String,
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    )

    /**
     * Removes the vehicle matching the given identifier instead of a VIN.
     */
    fun unregisterVehicle(
        vehicleIdentifier: Vehicle.Identifier,
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    )

    /**
     * Removes every registered vehicle; completion reports success or the failure.
     */
    fun unregisterAllVehicles(
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        completion: (GenXError?) -> Unit
    )

    /**
     * Releases the manager's resources and may throw when closing fails.
     */
    @Throws(IOException::class)
    override fun close()

    /**
     * Holds information about a vehicle that can be registered.
     */
    data class VehicleInformation(
        /**
         * The Vehicle Identification Number (VIN) of the vehicle.
         */
        val vin: String,

        /**
         * A [RemoteCredentials] object containing the information for a vehicle in the inner antenna zone.
         */
        val innerAntennaRemoteCredentials: RemoteCredentials?,

        /**
         * A [RemoteCredentials] object containing the information for a vehicle in the outer antenna zone.
         */
        val outerAntennaRemoteCredentials: RemoteCredentials?,

        /**
         * Id of the Beacon transmitter of this vehicle.
         */
        val beacon: Beacon
    ) {}

    /**
     * A companion object for [VehicleManager].
     */
    companion object {

        /**
         * Action string of an intent, triggered by [VehicleManagerBeaconReceiver]
         * when this beacon is discovered nearby.
         */
        const val ACTION_BEACON_IN_RANGE = "technology.veltenor.cat.genx.action.BEACON_IN_RANGE"

        /**
         * Action string of an intent, triggered by [VehicleManagerBeaconReceiver]
         * when this beacon was previously discovered
         * nearby and has been lost again.
         */
        const val ACTION_BEACON_OUT_OF_RANGE = "technology.veltenor.cat.genx.action.BEACON_OUT_OF_RANGE"

        /**
         * Intent's extras key of the beacon.
         */
        val INTENT_EXTRAS_BEACON: String
            get() = "EXTRA_BEACON"

        /**
         * UUID of the antenna beacon.
         */
        @Suppress("SpellCheckingInspection", "unused")
        val antennaBeaconUUID: UUID
            get() = UUID.fromString("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0")

        /**
         * Creates an instance of [VehicleManager].
         *
         * @param context The Android context.
         *
         * @param keyPair A [EdDSASigning.KeyPair] object that is used for signing the key exchange.
         *
         * @param deviceInformation Defines device information for this specific app.
         *
         * @param linkParameters Instance of the link parameters request
         *
         * @param delegateCompletionHandler The [HandlerDispatcher] used while calling the delegate.
         *
         * @param secureStorage The storage to store durable credentials.
         *
         * @param bluetoothScanMode The Bluetooth scan mode. Defaults to [Bluetooth.ScanMode.BALANCED].
         *
         * @param bluetoothConnectRetryCount The number of times a connection is retried before the
         * error callback is called. Defaults to 3.
         *
         * @param bluetoothConnectRetryDelay The delay between connection retries.
         * Defaults to 100.
         *
         * @param supervisorJob The [SupervisorJob] used in all coroutines. Defaults to
         * SupervisorJob().
         *
         * @param ioDispatcher The [CoroutineDispatcher] used in all coroutines. Defaults to
         * Dispatchers.IO.
         */
        operator fun invoke(
            context: Context,
            keyPair: EdDSASigning.KeyPair,
            deviceInformation: DeviceInformation,
            linkParameters: LinkParameters.RequestValues,
            delegateCompletionHandler: HandlerDispatcher,
            secureStorage: SecureStorage,
            bluetoothScanMode: Bluetooth.ScanMode = Bluetooth.ScanMode.BALANCED,
            bluetoothConnectRetryCount: Int = 3,
            bluetoothConnectRetryDelay: Int = 100,
            supervisorJob: CompletableJob = SupervisorJob(),
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): VehicleManager {
            // Bluetooth scanning and connection retries are configured here; the retry count and
            // delay also feed the timeout derived below.
            val connectionManager = BluetoothConnectionManager(
                context,
                bluetoothScanMode,
                Dispatcher(),
                bluetoothConnectRetryCount,
                bluetoothConnectRetryDelay
            )

            // The credential store persists through the given secure storage, so registered
            // credentials outlive this instance.
            val credentialStore = CredentialStoreWithSecureStorage(secureStorage)

            return VehicleManagerImpl(
                context,
                connectionManager,
                keyPair,
                credentialStore,
                bluetoothConnectRetryCount * bluetoothConnectRetryDelay,
                supervisorJob,
                deviceInformation,
                linkParameters,
                delegateCompletionHandler,
                ioDispatcher
            )
        }
    }
}

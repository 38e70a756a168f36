/*
 * The tests drive VehicleManager's Bluetooth car link, built in setUp with in-memory secure
 * storage. Each step starts an asynchronous call whose delegate or callback fires on the main
 * looper, so await keeps idling that looper until a probe sees an answer or ten seconds pass. The
 * steps need a fixed order: parse the QR code, exchange keys, register the exchanged credentials,
 * wait for REACHABLE, then connect. Each helper casts the result it expects and throws on any
 * other.
 */
package technology.veltenor.cat.genx

import android.os.Build
import android.os.Looper
import app.beacon.Beacon
import app.scheduling.MainThreadScheduler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.car.GenXCar
import storage.SecureStorage
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.data.LinkParameters

/**
 * The Bluetooth car-link jobs against the car stand-in (stubs/standin/car/GenXCar.kt through the native stand-in): the user
 * scans the car's QR code and the keys are exchanged, the car is registered as a key and connected when in range,
 * and the car's static information is read on connecting.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CarLinkJobTest {

    /**
     * The same VIN goes into the car's QR code, the registration and the looked-up identifier, so
     * all three must agree.
     */
    private val vin = "TMBJR7NX0MY123456"
    private lateinit var manager: VehicleManager

    /** Secure storage of the phone, in memory. */
    private class MemoryStorage : SecureStorage {
        /**
         * Keeps the stored objects as they are; the serializers are never used, and storeAsync
         * always succeeds.
         */
        private val values = mutableMapOf<String, Any?>()
        override suspend fun contains(key: String) = key in values
        override suspend fun <T> storeAsync(key: String, value: T, serializer: KSerializer<T>) =
            kotlin.Result.success(Unit).also { values[key] = value }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> serializeAsync(key: String, serializer: KSerializer<T>): kotlin.Result<T> =
            if (key in values) kotlin.Result.success(values[key] as T) else kotlin.Result.failure(NoSuchElementException(key))
        override suspend fun loadAsync(key: String): kotlin.Result<String> = serializeAsync(key, kotlinx.serialization.serializer())
        /**
         * Succeeds whether or not the key was present.
         */
        override suspend fun remove(key: String) = kotlin.Result.success(Unit).also { values.remove(key) }
    }

    @Before
    fun setUp() {
        // The app loads the native core when its pairing side is first touched
        assertTrue(car.pairing.NativeLibraryLoader.LIBRARY_LOADED)
        // As car.rpa.VehiclePairingManager builds it: the phone's key pair, its device information, the default link
        // parameters, balanced scanning
        manager = VehicleManager(
            RuntimeEnvironment.getApplication(),
            EdDSASigning.KeyPair()!!,
            DeviceInformation(Build.MODEL, "Security", Build.MANUFACTURER, Build.MODEL, "35", "7.8.2"),
            LinkParameters.RequestValues(),
            MainThreadScheduler,
            MemoryStorage(),
        )
    }

    @After
    fun tearDown() {
        // If setUp failed before assigning manager, the lateinit is unset and close is skipped.
        if (::manager.isInitialized) manager.close()
    }

    /** Runs the main looper until [probe] has an answer. */
    private fun <T : Any> await(what: String, probe: () -> T?): T {
        // Each round idles the main looper, checks the probe, then sleeps 10 ms; the
        // AssertionError names what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun scan(code: ByteArray) = QRCode.parseFromQRCode(code)

    /** Exchanges keys with the car through its QR code; the delegate's answers in order. */
    private fun exchangeKeys(qrCode: QRCode, antenna: Antenna = Antenna.OUTER): List<Any> {
        // Holds, in callback order, "started", a GenXError, or the list of KeyExchangeInformation.
        val events = mutableListOf<Any>()
        manager.startKeyExchange(qrCode, antenna, object : KeyExchangeDelegate {
            override fun onKeyExchangeStarted() { events += "started" }
            override fun onKeyExchangeFailed(vehicleIdentifier: Vehicle.Identifier, error: GenXError) { events += error }
            override fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>) { events.add(keyExchangeInformation) }
        })
        // Stops after two events or when the first event is an error; callers then read index 0
        // and 1.
        await("the key exchange") { events.takeIf { it.size >= 2 || it.firstOrNull() is GenXError } }
        return events
    }

    /** Registers the car as a key with the credentials of the exchange, as the pairing manager does. */
    private fun register(information: KeyExchangeInformation): Vehicle {
        // Starts non-null so a null passed to the callback, which marks success, can be told apart
        // from a callback not yet called.
        var registered: GenXError? = GenXError.InvalidQRCodeData
        manager.registerVehicles(listOf(VehicleManager.VehicleInformation(vin, null, information.getRemoteCredentials(),
            Beacon(VehicleManager.antennaBeaconUUID, information.major, information.minor)))) { registered = it }
        await("the registration") { if (registered == null) Unit else null }
        // Looked up under the outer antenna; the !! throws if no such vehicle was registered.
        return manager.vehicle(Vehicle.Identifier(vin, Antenna.OUTER))!!
    }

    private fun connect(vehicle: Vehicle): Vehicle.Connection {
        // Stays null until the callback fires; a failure result makes the cast to Success throw.
        var outcome: Result<Vehicle.Connection, GenXError>? = null
        vehicle.connect(object : Vehicle.Connection.Delegate {
            // Dropped connections and incoming messages are ignored; only the connect result
            // matters here.
            override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) = Unit
            override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) = Unit
        }) { outcome = it }
        return (await("the connection") { outcome } as Result.Success).value
    }

    @Test
    fun `the user scans the car's QR code and the keys are exchanged`() {
        val qrCode = (scan(GenXCar.qrCode(vin)) as Result.Success).value
        val events = exchangeKeys(qrCode)
        assertEquals("started", events[0])
        @Suppress("UNCHECKED_CAST")
        val exchanged = events[1] as List<KeyExchangeInformation>
        assertEquals(Vehicle.Identifier(vin, Antenna.OUTER), exchanged.single().vehicleIdentifier)
    }

    @Test
    fun `over the inner antenna the key exchange service reads the car's static information and brings the outer keys`() {
        val qrCode = (scan(GenXCar.qrCode(vin)) as Result.Success).value
        val events = exchangeKeys(qrCode, Antenna.INNER)
        assertEquals("started", events[0])
        @Suppress("UNCHECKED_CAST")
        val exchanged = events[1] as List<KeyExchangeInformation>
        // An exchange over the inner antenna yields two entries, the inner identifier first and
        // then the outer one.
        assertEquals(listOf(Vehicle.Identifier(vin, Antenna.INNER), Vehicle.Identifier(vin, Antenna.OUTER)),
            exchanged.map { it.vehicleIdentifier })
    }

    @Test
    fun `a damaged QR code is refused before any exchange`() {
        // Increments the byte at index 80 (wrapping within a Byte), so the signature check of the
        // parsed code fails.
        val code = GenXCar.qrCode(vin).also { it[80] = (it[80] + 1).toByte() }
        assertEquals(GenXError.InvalidQRCodeSignature, (scan(code) as Result.Failure).error)
        // A code refused at parsing registers no vehicle.
        assertTrue(!manager.isAnyVehicleRegistered())
    }

    @Test
    fun `the car registered as a key is connected when in range`() {
        val information = (exchangeKeys((scan(GenXCar.qrCode(vin)) as Result.Success).value)[1] as List<*>).single()
        val vehicle = register(information as KeyExchangeInformation)
        // Connecting is attempted only once the car reports REACHABLE.
        await("the car in range") { vehicle.connectionState.value.takeIf { it == ConnectionState.REACHABLE } }
        val connection = connect(vehicle)
        assertEquals(vin, connection.vin)
        assertEquals(ConnectionState.CONNECTED, vehicle.connectionState.value)
    }

    @Test
    fun `connecting reads the car's static information and the link parameters it grants`() {
        val information = (exchangeKeys((scan(GenXCar.qrCode(vin)) as Result.Success).value)[1] as List<*>).single()
        val vehicle = register(information as KeyExchangeInformation)
        await("the car in range") { vehicle.connectionState.value.takeIf { it == ConnectionState.REACHABLE } }
        // The link parameters are granted only once the car's static information carried the expected protocol version
        val granted = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).async {
            vehicle.linkParameters.filterNotNull().first()
        }
        connect(vehicle)
        val parameters = await("the link parameters") { if (granted.isCompleted) granted.getCompleted() else null }
        // The granted parameters must carry a status byte of zero.
        assertEquals(0.toByte(), parameters.linkParameterStatus)
    }
}

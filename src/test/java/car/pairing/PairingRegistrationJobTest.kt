/*
 * Pairs cars by their GenXCar QR codes through a PairingManager. It sits on a real VehicleManager
 * with a fresh EdDSA key pair, in-memory secure storage and a main-thread scheduler. The car SDK
 * answers on the main looper, so each suspending call runs on Dispatchers.IO. Meanwhile the test
 * thread idles the main looper until the call finishes or ten seconds pass. Unpairing is checked
 * against pairingStatus and against jobs placed by hand in pendingRegistrations, keyed by VIN and
 * antenna.
 */
package car.pairing

import android.os.Build
import android.os.Looper
import app.scheduling.MainThreadScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.serialization.KSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.DeviceInformation
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.protocol.data.LinkParameters

/**
 * Pairing a car (PairingManager against the car stand-in): once the car SDK has registered the paired cars
 * (RegistrationCompletion), their VINs are the pairing status; a car unpaired drops out of it and its pending
 * registration is cancelled, while another car's stays.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PairingRegistrationJobTest {

    /**
     * Two different VINs, so one car can be unpaired while the other stays paired.
     */
    private val vin = "TMBJR7NX0MY123456"
    private val otherVin = "TMBJR7NX0MY654321"
    /**
     * Set in setUp; tearDown checks initialization because setUp can throw before assigning it.
     */
    private lateinit var pairings: PairingManager

    /** Secure storage of the phone, in memory. */
    private class MemoryStorage : SecureStorage {
        /**
         * Values are kept as objects, so the serializers passed in are never used.
         */
        private val values = mutableMapOf<String, Any?>()
        override suspend fun contains(key: String) = key in values
        /**
         * Storing always succeeds and overwrites any earlier value under the key.
         */
        override suspend fun <T> storeAsync(key: String, value: T, serializer: KSerializer<T>) =
            kotlin.Result.success(Unit).also { values[key] = value }
        /**
         * A missing key fails with NoSuchElementException naming it; a stored value of another
         * type fails only where it is used.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> serializeAsync(key: String, serializer: KSerializer<T>): kotlin.Result<T> =
            if (key in values) kotlin.Result.success(values[key] as T) else kotlin.Result.failure(NoSuchElementException(key))
        /**
         * Loading a string reuses the typed read with the String serializer.
         */
        override suspend fun loadAsync(key: String): kotlin.Result<String> = serializeAsync(key, kotlinx.serialization.serializer())
        /**
         * Removing succeeds whether or not the key was present.
         */
        override suspend fun remove(key: String) = kotlin.Result.success(Unit).also { values.remove(key) }
    }

    /** The user has granted every permission, so nothing is asked. */
    private object Granted : PermissionPrompter {
        /**
         * Every request is granted and no rationale is wanted, so pairing never waits on a prompt.
         */
        override suspend fun requestPermission(permission: Permission) = PermissionRequestResult.GRANTED
        override fun shouldShowRationale(permission: Permission) = false
        override suspend fun showRationale(permission: Permission) = RationaleResult.ACCEPTED
        override fun onPermissionDenied(permission: Permission) = Unit
    }

    @Before
    fun setUp() {
        // Fails early if the native library did not load, rather than at the first SDK call.
        assertTrue(NativeLibraryLoader.LIBRARY_LOADED)
        val app = RuntimeEnvironment.getApplication()
        // Grants the location and Bluetooth permissions on the Robolectric application, apart from
        // the prompter's answers.
        shadowOf(app).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
        )
        // The SDK gets its own MemoryStorage instance, separate from the one given to
        // PairingManager, so the two share no keys.
        val vehicleManager = VehicleManager(
            app, EdDSASigning.KeyPair()!!,
            DeviceInformation(Build.MODEL, "Security", Build.MANUFACTURER, Build.MODEL, "35", "7.8.2"),
            LinkParameters.RequestValues(), MainThreadScheduler, MemoryStorage(),
        )
        pairings = PairingManager(app, Granted, "test", MemoryStorage(), vehicleManager, null)
    }

    @After
    fun tearDown() {
        if (::pairings.isInitialized) pairings.close()
    }

    /** Runs [block] off the main thread, running the main looper (where the car SDK answers) until it is done. */
    private fun <T> run(what: String, block: suspend () -> T): T {
        // Runs on IO so the test thread stays free to pump the main looper that the SDK answers
        // on.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // getCompleted, an experimental API and hence the opt-in, returns the value or
            // rethrows the block's exception.
            if (call.isCompleted) return call.getCompleted()
            Thread.sleep(10)
        }
        // Names the step that did not finish within ten seconds.
        throw AssertionError("timed out waiting for $what")
    }

    private fun pair(vin: String) {
        // The cast to Success fails the test if the generated QR text does not parse.
        val code = (QRCode.parseFromQRCode(GenXCar.qrCode(vin)) as Result.Success).value
        // The test treats a null result from pair as a successful pairing.
        assertNull(run("pairing $vin") { pairings.pair(code, Antenna.OUTER) })
    }

    @Test
    fun `the car paired by its QR code is registered and shown as paired`() {
        pair(vin)
        // The status is the set of paired VINs.
        assertEquals(setOf(vin), pairings.pairingStatus.value)
    }

    @Test
    fun `a car unpaired is no longer shown and its pending registration is cancelled, another car's kept`() {
        pair(vin)
        pair(otherVin)
        // Plain jobs put in by hand under each car's identifier act as the pending registrations.
        val unpaired = Job()
        val kept = Job()
        pairings.pendingRegistrations[Vehicle.Identifier(vin, Antenna.OUTER)] = unpaired
        pairings.pendingRegistrations[Vehicle.Identifier(otherVin, Antenna.OUTER)] = kept

        // Unpairing also waits on the SDK, so it runs through the same looper-pumping helper.
        run("unpairing") { pairings.unpair(vin, Antenna.OUTER) }

        assertEquals(setOf(otherVin), pairings.pairingStatus.value)
        assertTrue(unpaired.isCancelled)
        assertFalse(kept.isCancelled)
        // The unpaired car's entry is removed as well as cancelled; only the other car's
        // identifier is left.
        assertEquals(listOf(Vehicle.Identifier(otherVin, Antenna.OUTER)), pairings.pendingRegistrations.keys.toList())
    }
}

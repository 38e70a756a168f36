package app.pins

import app.data.remote.ApiRequester
import app.flow12.FlowBinding
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.vehicle.delivery.Vin
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import app.action3.Producer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import payment.PaymentType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A services backup of the chosen car (the backup screen's search, PinSearchFlow): the chosen car's VIN is backed up under
 * the name the user gave (DoorLockBinding, CarPinLookup); nothing is backed up before a car is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class SelectedCarBackupJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    // The chosen car's VIN as HolderAction gives it: none until a car is chosen
    private val chosen = MutableStateFlow<Vin?>(null)
    private val chosenCar = object : PaymentType, Producer<Any?> { override fun invoke() = chosen }

    private fun backupSearch(): PinSearchFlow {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleServicesBackupApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        return PinSearchFlow(chosenCar, FlowBinding(ApiRequester(), loader))
    }

    private val backups get() = BackendStandIn.state.servicesBackups.values.flatten()

    @Test
    fun `the chosen car is backed up under the name given, nothing before a car is chosen`() = runBlocking {
        val backup = async { backupSearch().search("Winter").first() }
        delay(500)
        assertTrue(backups.isEmpty())

        chosen.value = Vin(BackendStandIn.state.garage.values.flatten().first().vin)
        assertTrue(backup.await() is SuccessResult<*>)
        assertEquals(listOf("Winter" to "My car"), backups.map { it.backupName to it.vehicleName })
    }
}

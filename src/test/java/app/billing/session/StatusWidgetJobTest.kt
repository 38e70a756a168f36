package app.billing.session

import api.services.WidgetsApiProvider
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff_widgets.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home-screen widget job: the widget shows the car with its doors locked or open, its range, and while it
 * charges the battery level and the minutes until the charge limit.
 */
@RunWith(RobolectricTestRunner::class)
class StatusWidgetJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the widget shows the car locked, then open and charging`() = runBlocking {
        val widgets = WidgetsApiProvider(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = widgets.get() as T
        }
        val car = BackendStandIn.state.garage.values.flatten().first()
        val fetcher = VehicleStatusWidgetFetcher(BillingRecord(ApiRequester(), loader), car.vin)

        val parked = fetcher.fetch().body()!!
        assertEquals(listOf("My car", "1AB 2345"), listOf(parked.vehicle!!.name, parked.vehicle!!.licensePlate))
        assertEquals("CLOSED", parked.vehicleStatus!!.doorsLocked)
        assertEquals(288, parked.vehicleStatus!!.drivingRangeInKm)
        assertEquals("READY_FOR_CHARGING", parked.chargingStatus!!.state)

        car.locked = false
        car.charging = true
        car.chargingSince = BackendState.now()
        val charging = fetcher.fetch().body()!!
        assertEquals("OPEN", charging.vehicleStatus!!.doorsLocked)
        assertEquals("CHARGING", charging.chargingStatus!!.state)
        assertEquals(64, charging.chargingStatus!!.stateOfChargeInPercent)
        // 16 % of 77 kWh at 11 kW
        assertEquals(68, charging.chargingStatus!!.remainingTimeToFullyChargedInMinutes)
    }
}

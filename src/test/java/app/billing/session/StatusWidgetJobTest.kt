package app.billing.session

import api.services.WidgetsApiProvider
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff_widgets.v2.infrastructure.Serializer
import app.measure.Distance
import app.measure.Percentage
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vehicle.LicensePlate

/**
 * The home-screen widget job: the widget shows (through VehicleStatusMapper) the car with its doors locked or open, its range, and while it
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

        // The widget shows the status as VehicleStatusMapper makes it of the backend's answer
        val parked = VehicleStatusMapper.mapper(fetcher.fetch().body()!!)
        assertEquals(listOf("My car", LicensePlate("1AB2345")), listOf(parked.name, parked.licencePlate))
        assertEquals(true, parked.isDoorLocked)
        assertEquals(Distance(288_000.0), parked.drivingRange)
        assertFalse(parked.isCharging)

        car.locked = false
        car.charging = true
        car.chargingSince = BackendState.now()
        val charging = VehicleStatusMapper.mapper(fetcher.fetch().body()!!)
        assertEquals(false, charging.isDoorLocked)
        assertTrue(charging.isCharging)
        assertEquals(Percentage(64), charging.battery)
        // 16 % of 77 kWh at 11 kW
        assertEquals(68.minutes, charging.remainingCharging)
    }
}

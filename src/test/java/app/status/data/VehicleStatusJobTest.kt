package app.status.data

import app.testing.SignedInStandIn
import app.vehicle.status.DoorsState
import app.vehicle.status.LockedState
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vehicle status job: the user sees whether the car is locked, and sees it change after unlocking it. */
@RunWith(RobolectricTestRunner::class)
class VehicleStatusJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the status shows the car locked, then unlocked after the user unlocks it`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val status = ApiClient(retrofit, VehicleStatusApi::class.java)

        val before = toModel(VehicleStatusFetch(status, car.vin)().body()!!)
        assertEquals(LockedState.Yes, before.overallStatus.locked)
        assertEquals(DoorsState.Closed, before.overallStatus.doors)

        UnlockVehicle(ApiClient(retrofit, VehicleAccessApi::class.java), car.vin, "1234")()
        val after = toModel(VehicleStatusFetch(status, car.vin)().body()!!)
        assertEquals(LockedState.No, after.overallStatus.locked)
    }
}

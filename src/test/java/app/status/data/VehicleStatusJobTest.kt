/*
 * Reads the status of the first car through VehicleStatusApi and maps it with toModel. It then
 * unlocks the car through VehicleAccessApi on the same signed-in Retrofit and reads the status
 * again to see the change. A second test works without the backend: it checks which string
 * resources the status card's labels and titles resolve to.
 */
package app.status.data

import app.R
import app.testing.SignedInStandIn
import app.vehicle.LockStatus
import app.vehicle.Severity
import app.vehicle.VehicleProperty
import app.vehicle.VehicleSecondaryState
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widgets.labelRes
import widgets.titleRes

/** The vehicle status job: the user sees whether the car is locked, and sees it change after unlocking it. */
@RunWith(RobolectricTestRunner::class)
class VehicleStatusJobTest {

    /**
     * Read anew on each access, so the VIN comes from the current backend state.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the status shows the car locked, then unlocked after the user unlocks it`() = runBlocking {
        // One Retrofit, and so one access token, serves both the status client and the access
        // client.
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val status = ApiClient(retrofit, VehicleStatusApi::class.java)

        val before = toModel(VehicleStatusFetch(status, car.vin)().body()!!)
        assertEquals(LockedState.Yes, before.overallStatus.locked)
        assertEquals(DoorsState.Closed, before.overallStatus.doors)

        // The unlock's answer is not checked here; the status read that follows shows whether it
        // took effect.
        UnlockVehicle(ApiClient(retrofit, VehicleAccessApi::class.java), car.vin, "1234")()
        val after = toModel(VehicleStatusFetch(status, car.vin)().body()!!)
        assertEquals(LockedState.No, after.overallStatus.locked)
    }

    @Test
    fun `the status card names only the parts that need attention, under the lock status`() {
        // A Warning severity gives a label resource, while Ok and Unknown give null, as asserted
        // below.
        assertEquals(R.string.windows_are_open, VehicleSecondaryState(VehicleProperty.Windows, Severity.Warning).labelRes())
        assertEquals(R.string.lights_are_on, VehicleSecondaryState(VehicleProperty.ParkingLights, Severity.Warning).labelRes())
        // Closed or not known: left out of the card's list
        assertNull(VehicleSecondaryState(VehicleProperty.Windows, Severity.Ok).labelRes())
        assertNull(VehicleSecondaryState(VehicleProperty.Sunroof, Severity.Unknown).labelRes())
        assertEquals(R.string.fail_door_open, LockStatus.DoorsOpen.titleRes())
        assertEquals(R.string.operation_status_unlock, LockStatus.Unlocking.titleRes())
    }
}

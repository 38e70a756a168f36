/*
 * Sets a garage car's mileage, last service mileage and last service time directly in the
 * BackendStandIn state. It then reads the maintenance report through MaintenanceReportFetch, using
 * a Loader that always returns the signed-in maintenance API. Last, it asks the same fetch for a
 * VIN outside the garage.
 */
package app.vehicle7

import api.services.VehicleMaintenanceApiLoader
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service due job: the user sees when the car's inspection and oil service are due, in days and kilometres. */
@RunWith(RobolectricTestRunner::class)
class ServiceDueJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the maintenance report tells when the inspection and the oil service are due`() = runBlocking {
        val maintenance = VehicleMaintenanceApiLoader(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = maintenance.load() as T
        }
        // The state object is changed in place, so the fields set below are what the backend
        // reports for this VIN.
        val car = BackendStandIn.state.garage.values.flatten().first()
        car.mileageInKm = 20_000
        car.lastServiceMileageInKm = 10_000
        car.lastServiceAt = BackendState.now().minusDays(100)

        val report = MaintenanceReportFetch(RenderSettings(ApiRequester(), loader), car.vin)().body()!!
        assertEquals(20_000, report.mileageInKm)
        // The four due values are compared as one list, so a mismatch shows all of them at once.
        assertEquals(listOf(630, 20_000, 265, 5_000),
            listOf(report.inspectionDueInDays, report.inspectionDueInKm, report.oilServiceDueInDays, report.oilServiceDueInKm))
        // An unknown VIN comes back as a 404 response that code() can read, not as a thrown
        // exception.
        assertEquals(404, MaintenanceReportFetch(RenderSettings(ApiRequester(), loader), "TMBNOTINGARAGE0000")().code())
    }
}

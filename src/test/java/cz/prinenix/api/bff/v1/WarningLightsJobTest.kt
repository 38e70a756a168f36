package cz.prinenix.api.bff.v1

import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car's health report: the warning lights lit on its dashboard, by category, and the mileage they were reported at. */
@RunWith(RobolectricTestRunner::class)
class WarningLightsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the warning lights are reported by category, none for a car that is not the user's`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleHealthReportApi::class.java)
        // Takes the first car across all the garage lists; the next line expects it to start with
        // no warning lights.
        val car = BackendStandIn.state.garage.values.flatten().first()
        assertEquals(emptyList<WarningLightDto>(), api.getVehicleWarningsLightsReport(car.vin).body()!!.warningLights)

        car.warningLights += BackendState.WarningLight("TYRES", "Low tyre pressure, front left", "WARNING", "tyre")
        car.warningLights += BackendState.WarningLight("ENGINE", "Engine oil level low", "CRITICAL", "oil")
        car.warningLights += BackendState.WarningLight("TYRES", "Low tyre pressure, rear right", "WARNING", "tyre")
        val report = api.getVehicleWarningsLightsReport(car.vin).body()!!
        assertEquals(car.mileageInKm, report.mileageInKm)
        // Both sides are compared as instants, so the same moment written with different offsets
        // still matches.
        assertEquals(car.capturedAt.toInstant(), report.capturedAt!!.toInstant())
        // Two TYRES lights and one ENGINE light make two categories in order of first appearance:
        // TYRES with 2 defects, then ENGINE with 1.
        assertEquals(listOf("TYRES" to 2, "ENGINE" to 1), report.warningLights.map { it.category to it.defects.size })
        assertEquals(DefectDto("Engine oil level low", "CRITICAL", "oil"), report.warningLights[1].defects.single())

        // A VIN that no garage holds gives 404 rather than an empty report.
        assertEquals(404, api.getVehicleWarningsLightsReport("TMBNOTINGARAGE0000").code())
    }
}

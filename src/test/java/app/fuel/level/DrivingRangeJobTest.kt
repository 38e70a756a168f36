/*
 * Checks the driving range mapping two ways. The first test fetches the range status of the first
 * car in BackendStandIn's garage over HTTP through VehicleBinding and maps its primary engine with
 * toFuelState. It changes that car's charge between fetches to reach each band. The second test
 * feeds hand-built DTOs straight into RangeIceStatusMapper.toModelFunction, with no request made.
 * BackendStandIn.stop runs after each test.
 */
package app.fuel.level

import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Distance
import cz.prinenix.api.bff_vehicle_status.v2.EngineRangeDto
import cz.prinenix.api.bff_vehicle_status.v2.VehicleDrivingRangeStatusDto
import java.math.BigDecimal
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import cz.prinenix.api.bff_vehicle_status.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vehicle.fuel.CarType
import vehicle.fuel.EngineRange
import vehicle.fuel.EngineStatus
import vehicle.fuel.EngineType

/**
 * The driving range job: the user sees the car's battery level and the range it gives, rounded to whole percent and
 * kilometres, and the level's band turning from ok to warning to alert as the battery runs low.
 */
@RunWith(RobolectricTestRunner::class)
class DrivingRangeJobTest {

    /**
     * A getter, so every read looks the car up again. The tests change this car's charge and
     * expect the next fetch to report it.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /**
     * Runs after each test, so each test starts from the state BackendStandIn sets up.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the battery's level and range are shown rounded, in the band the level falls in`() = runBlocking {
        val status = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleStatusApi::class.java)
        // Both loads hand back the same VehicleStatusApi, cast unchecked to whatever type
        // VehicleBinding asks for.
        val binding = VehicleBinding(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = status as T
        })
        // Fetches anew on each call. The two `!!` make a missing body or a missing primary engine
        // range fail the test with an exception.
        suspend fun engine(): EngineRange {
            val range = FetchDrivingRangeStatusContinuation(binding, car.vin).fetch().body()!!
            return range.primaryEngineRange!!.toFuelState()
        }

        // At the charge the backend starts with, 64 % gives 288 km, held by Distance in metres as
        // 288000.0. An electric engine reports no fuel band, so fuelStatus is Unknown.
        val full = engine()
        assertEquals(EngineType.Electric, full.engineType)
        assertEquals(64, full.currentSoCInPct)
        assertEquals(Distance(288_000.0), full.remainingRange)
        assertEquals(EngineStatus.Ok, full.socStatus)
        assertEquals(EngineStatus.Unknown, full.fuelStatus)

        // 20.4 % shows as 20 % with 92 km of range, in the Warning band.
        car.stateOfChargeInPercent = 20.4
        val low = engine()
        assertEquals(20, low.currentSoCInPct)
        assertEquals(Distance(92_000.0), low.remainingRange)
        assertEquals(EngineStatus.Warning, low.socStatus)

        // 9.5 % rounds up to 10 %, with 43 km, and 10 % already falls in the Alert band.
        car.stateOfChargeInPercent = 9.5
        val empty = engine()
        assertEquals(10, empty.currentSoCInPct)
        assertEquals(Distance(43_000.0), empty.remainingRange)
        assertEquals(EngineStatus.Alert, empty.socStatus)
    }

    @Test
    fun `a combustion car's type comes from its engines, its AdBlue range in metres, low under 2400 km`() {
        // Every engine has 50 % and 500 km, so only its type changes between cases.
        fun engine(type: String?) = EngineRangeDto(engineType = type, currentFuelLevelInPercent = BigDecimal("50"), remainingRangeInKm = BigDecimal("500"))
        // Every status has a total of 650.4 km. AdBlue is given as a decimal string, or left null.
        fun status(primary: EngineRangeDto?, secondary: EngineRangeDto? = null, adBlue: String? = null) = RangeIceStatusMapper.toModelFunction(
            VehicleDrivingRangeStatusDto(adBlueRange = adBlue?.let(::BigDecimal), totalRangeInKm = BigDecimal("650.4"),
                primaryEngineRange = primary, secondaryEngineRange = secondary))

        // 2399.6 km of AdBlue shows as 2,400,000 m and is not low, while 2399.4 km is low. The
        // 2400 km line therefore falls between the two.
        val diesel = status(engine("diesel"), adBlue = "2399.6")
        assertEquals(CarType.Diesel, diesel.carType)
        assertEquals(Distance(2_400_000.0), diesel.adBlueRange)
        // The total of 650.4 km comes out as 650,000 m, so the fraction is dropped.
        assertEquals(Distance(650_000.0), diesel.totalRange)
        assertEquals(Distance(500_000.0), diesel.primaryEngine.remainingRange)
        assertFalse(diesel.isLowRange)
        assertTrue(status(engine("diesel"), adBlue = "2399.4").isLowRange)
        // A gasoline engine with an electric one is a plug-in hybrid; a diesel with one stays a diesel
        assertEquals(CarType.Hybrid, status(engine("gasoline"), engine("electric")).carType)
        // With an electric secondary engine, the primary engine decides the type: gasoline becomes
        // Hybrid, but diesel stays Diesel.
        assertEquals(CarType.Diesel, status(engine("diesel"), engine("electric")).carType)
        assertEquals(CarType.Gasoline, status(engine("gasoline")).carType)
        assertEquals(CarType.Cng, status(engine("cng")).carType)
        // No engine reported: unspecified, its range unknown, no AdBlue warning
        val none = status(null)
        // A null primary engine still maps to an engine, whose type is Unknown.
        assertEquals(CarType.Unspecified to EngineType.Unknown, none.carType to none.primaryEngine.engineType)
        // With no AdBlue range given, neither the low flag nor the critical flag is set.
        assertFalse(none.isLowRange || none.isCriticalRange)
    }
}

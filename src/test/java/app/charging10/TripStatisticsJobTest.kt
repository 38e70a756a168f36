/*
 * Reads the weekly TripStatisticsDto for the first car through TripStatisticsCall, after recording
 * an Electricity price so that the backend can price the trips. Offset 0 selects this week and
 * offset 1 selects last week. CostDetailsMapper turns each overallCost into fuel cost details. The
 * expected dates follow today's date: this week's trips fall on today and last week's on seven
 * days ago.
 */
package app.charging10

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import app.trip.stats.TripStatisticsIntervalType
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.ErrorDetailDto
import cz.prinenix.api.bff.v1.TripStatisticsApi
import cz.prinenix.api.bff.v1.TripStatisticsDto
import cz.prinenix.api.bff.v1.VehicleTypeDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trip statistics job: the user looks at this week's and last week's trips of the car, their distance, driving
 * time and what they cost at the electricity price the user recorded.
 */
@RunWith(RobolectricTestRunner::class)
class TripStatisticsJobTest {

    private val vin get() = BackendStandIn.state.garage.values.flatten().first().vin

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the week's trips are summed and priced, last week's apart`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val repository = FuelPriceRepository(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(TripStatisticsApi::class.java) as T
        })
        val errorBody: (Any?) -> Any? = { Serializer.moshi.adapter(ErrorDetailDto::class.java).fromJson(it as String) }
        // The price is valid from ten days back, so it covers both today's trips and the trip
        // seven days ago.
        repository.client.fetch({ FuelPriceCreator(repository, vin, FuelPrice(null, BigDecimal("6.5"), "CZK", StatusType.Electricity,
            LocalDate.now().minusDays(10))).execute() }, { it }, errorBody) as SuccessResult<*>
        // The cast throws if the fetch returns anything other than a SuccessResult, so a failed
        // request fails the test here.
        suspend fun week(offset: Int) = (repository.client.fetch({ TripStatisticsCall(repository, vin, TripStatisticsIntervalType.WEEK, offset)() },
            { it }, errorBody) as SuccessResult<*>).value as TripStatisticsDto

        val thisWeek = week(0)
        assertEquals(VehicleTypeDto.ELECTRIC, thisWeek.vehicleType)
        assertEquals(42L to 60L, thisWeek.overallMileageInKm to thisWeek.overallTravelTimeInMin)
        // single() requires all of this week's trips to fall on one day.
        val today = thisWeek.detailedStatistics!!.single()
        assertEquals(LocalDate.now() to listOf("trip-1", "trip-2"), today.date to today.tripIds)
        // 7.5 kWh at 6.5 CZK a kWh
        val cost = CostDetailsMapper.toFuelCostDetails(thisWeek.overallCost!!)
        // The cost is compared as a Double with a tolerance of 0.001: 7.5 × 6.5 = 48.75.
        assertEquals(48.75, cost.totalCost.toDouble(), 0.001)
        assertEquals("CZK", cost.totalCostCurrency)
        assertEquals(48.75, cost.electricityCost!!.cost.toDouble(), 0.001)

        val lastWeek = week(1)
        assertEquals(150L, lastWeek.overallMileageInKm)
        assertEquals(listOf(LocalDate.now().minusDays(7)), lastWeek.detailedStatistics!!.map { it.date })
        // At the same 6.5 CZK a kWh, 175.5 CZK stands for 27 kWh (175.5 / 6.5).
        assertEquals(175.5, CostDetailsMapper.toFuelCostDetails(lastWeek.overallCost!!).totalCost.toDouble(), 0.001)
    }
}

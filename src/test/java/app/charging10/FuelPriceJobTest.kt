/*
 * Exercises FuelPriceRepository against BackendStandIn: a price is created, listed, corrected,
 * refused as a duplicate for the same fuel and day, and deleted; a second test checks that
 * FuelCostState builds a FuelPrice from a cost typed with a comma. Every call runs through
 * repository.client, whose fetch, executeWithRequest and execute return SuccessResult or
 * ErrorResult. The Loader creates a TripStatisticsApi from a signed-in Retrofit. The steps depend
 * on their order, because each list check sees the prices left by the earlier steps.
 */
package app.charging10

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.measure.UnitsType
import app.testing.SignedInStandIn
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import app.trip.stats.ValidationException
import app.viewmodel6.FuelCostState
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.ErrorDetailDto
import cz.prinenix.api.bff.v1.FuelPriceDto
import cz.prinenix.api.bff.v1.FuelPriceResponseDto
import cz.prinenix.api.bff.v1.TripStatisticsApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The fuel price job: the user records what fuel costs for the car's trip statistics, corrects a price, is told when
 * a price of that fuel exists already from that day, and removes a price.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPriceJobTest {

    /**
     * A getter, so the VIN is read from the backend state on each use and not once when the test
     * object is built.
     */
    private val vin get() = BackendStandIn.state.garage.values.flatten().first().vin

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the user adds, corrects and removes fuel prices, one a fuel and day`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // Both load methods create a TripStatisticsApi from the same Retrofit, so the repository
        // gets the API whichever one it calls.
        val repository = FuelPriceRepository(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(TripStatisticsApi::class.java) as T
        })
        // The error body as the app's API error parser reads it, and the repository's mapping of its codes
        val errorBody: (Any?) -> Any? = { Serializer.moshi.adapter(ErrorDetailDto::class.java).fromJson(it as String) }
        // The test relies on this mapper only to turn the duplicate-price ErrorResult into one
        // whose cause is a ValidationException.
        val mapError = TripStatisticsErrorMapper(repository, 0)
        // Every price in the test uses this one day, so the second Fuel price collides with the
        // first.
        val day = LocalDate.now().minusDays(3)
        // Lists the Fuel prices again on each call, as pairs of pricePerUnit and validFromDate;
        // the cast throws if the fetch fails. pricePerUnit is compared with Floats, so
        // BigDecimal("38.9") comes back as 38.9f.
        suspend fun prices() = ((repository.client.fetch({ FetchFuelPricesCall(repository, vin, StatusType.Fuel)() }, { it }, errorBody)
            as SuccessResult<*>).value as FuelPriceResponseDto).fuelPrices.map { it.pricePerUnit to it.validFromDate }

        val added = repository.client.fetch({ FuelPriceCreator(repository, vin, FuelPrice(null, BigDecimal("38.9"), "CZK", StatusType.Fuel, day)).execute() },
            { it }, errorBody) as SuccessResult<*>
        // The backend's id of the new price is needed for the edit and the delete below.
        val id = (added.value as FuelPriceDto).id
        assertEquals(listOf(38.9f to day), prices())

        val corrected = repository.client.executeWithRequest({ EditFuelPriceCall(repository, vin, id,
            FuelPrice(id, BigDecimal("37.5"), "CZK", StatusType.Fuel, day))() as Response<*> }, errorBody)
        assertTrue(corrected is SuccessResult<*>)
        assertEquals(listOf(37.5f to day), prices())

        // The same fuel on the same day at a different price is refused, so fetch returns an
        // ErrorResult here.
        val again = repository.client.fetch({ FuelPriceCreator(repository, vin, FuelPrice(null, BigDecimal("40"), "CZK", StatusType.Fuel, day)).execute() },
            { it }, errorBody) as ErrorResult
        assertTrue((mapError(again) as ErrorResult).cause is ValidationException)
        // Electricity has prices of its own
        repository.client.fetch({ FuelPriceCreator(repository, vin, FuelPrice(null, BigDecimal("6.2"), "CZK", StatusType.Electricity, day)).execute() },
            { it }, errorBody) as SuccessResult<*>

        // After this delete the list is empty even though the Electricity price remains, because
        // prices() asks only for StatusType.Fuel.
        assertTrue(repository.client.execute { DeleteFuelPriceCall(repository, vin, id)() as Response<*> } is SuccessResult<*>)
        assertEquals(emptyList<Any>(), prices())
    }

    @Test
    fun `a cost typed with a decimal comma, which the form accepts, builds the price to save`() {
        val day = LocalDate.now().minusDays(3)
        // The typed cost "38,9" uses a decimal comma; the form must still enable saving and build
        // the price as 38.9.
        val form = FuelCostState(null, false, false, UnitsType.Metric, day, "38,9", StatusType.Fuel, emptyList(), null,
            false, "CZK", "", "", "", false)
        assertTrue(form.isSaveEnabled)
        assertEquals(FuelPrice(null, BigDecimal("38.9"), "CZK", StatusType.Fuel, day), form.buildFuelPrice())
    }
}

package parking.api

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.fuel.SaveParkingAccountRequest
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff.v1.ParkingAccountDto
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parking account job: the user opens a parking account, sees it with the stored card, removes the card and closes the account. */
@RunWith(RobolectricTestRunner::class)
class ParkingAccountJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Covers the cast inside the Loader and the casts of the use cases' results to Response types.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the user opens a parking account, removes its card and closes it`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // A Loader that returns the same Retrofit service for any T; loadNext gives what loadFirst
        // gives, so every load sees one instance.
        fun loader(api: Any) = object : Loader {
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val repository = ParkingRepository(ApiRequester(), loader(retrofit.create(UserApi::class.java)), loader(retrofit.create(ParkingApi::class.java)))
        suspend fun account() = GetParkingAccount(repository)() as Response<ParkingAccountDto>

        val request = SaveParkingAccountRequest("driver@mail.example", "Alex", "Driver", "Prague", "CZ", "12", "110 00", "Kaprova")
        assertTrue((SaveParkingAccount(repository, request)() as Response<*>).isSuccessful)
        // the card the user stores on the payment page
        BackendStandIn.state.parkingAccounts.values.single().cards += BackendState.ParkingCard(7, 4242, 12, 2030, true)

        val opened = account().body()!!
        assertEquals("Kaprova", opened.address.street)
        assertEquals("1AB2345", opened.vehicles.single().licencePlate)
        assertEquals(4242, opened.cards.single().lastDigits)

        // The card is removed by its id 7 passed as a string, and the answer is a SuccessResult
        // rather than a Response.
        assertTrue(repository.removeCardFromParkingAccount("7") is SuccessResult<*>)
        assertTrue(account().body()!!.cards.isEmpty())

        assertTrue((DeleteParkingAccount(repository)() as Response<*>).isSuccessful)
        // Once the account is deleted, the same read returns a 404 Response instead of throwing,
        // so its code can be checked.
        assertEquals(404, account().code())
    }
}

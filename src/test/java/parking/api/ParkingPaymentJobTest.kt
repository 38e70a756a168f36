package parking.api

import app.data.remote.ApiRequester
import app.fuel.SaveParkingAccountRequest
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.CardDto
import cz.prinenix.api.bff.v1.ParkingAccountDto
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.PaymentPrescriptionDto
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The parking payment job: with a parking account, the user asks for the payment page, stores two cards there and
 * makes the second one the card that parking is paid with.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingPaymentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the user stores cards on the payment page and picks the default one`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // Each Loader hands back the same Retrofit service for whatever T is asked for.
        fun loader(api: Any) = object : Loader {
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val repository = ParkingRepository(ApiRequester(), loader(retrofit.create(UserApi::class.java)), loader(retrofit.create(ParkingApi::class.java)))
        suspend fun paymentUrl() = GetParkingPaymentUrl(repository)() as Response<PaymentPrescriptionDto>
        suspend fun cards() = (GetParkingAccount(repository)() as Response<ParkingAccountDto>).body()!!.cards

        // no parking account yet: there is no payment page to go to
        assertEquals(404, paymentUrl().code())
        val request = SaveParkingAccountRequest("driver@mail.example", "Alex", "Driver", "Prague", "CZ", "12", "110 00", "Kaprova")
        assertTrue((SaveParkingAccount(repository, request)() as Response<*>).isSuccessful)

        val page = paymentUrl().body()!!.url
        // Asking a second time returns the same URL, and that URL is the one the cards are posted
        // to.
        assertEquals(page, paymentUrl().body()!!.url)
        // the payment page (the provider's web form) takes the cards
        fun store(number: String, month: Int, year: Int) = OkHttpClient().newCall(Request.Builder().url(page)
            .post("""{"cardNumber":"$number","expiryMonth":$month,"expiryYear":$year}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { assertEquals(201, it.code) }
        // The number is posted with spaces, as typed. Each post must answer 201, which store
        // checks itself.
        store("4111 1111 1111 4242", 12, 2030)
        store("5555 5555 5555 4444", 3, 2031)

        val stored = cards()
        // Cards come back in the order stored, each showing the last four digits of its number:
        // 4242, then 4444.
        assertEquals(listOf(4242, 4444), stored.map { it.lastDigits })
        // The first card stored becomes the default and the second does not.
        assertEquals(listOf(true, false), stored.map { it.isDefault })

        val second = stored.single { it.lastDigits == 4444 }
        // UpdateCard with the second card's id makes that card the default, and the re-read below
        // checks that the first card lost the flag.
        val updated = UpdateCard(repository, second.id)() as Response<CardDto>
        assertTrue(updated.body()!!.isDefault)
        assertEquals(listOf(false, true), cards().map { it.isDefault })
    }
}

/*
 * Checks consent settings against the backend through ConsentsApiProvider. Every context shares
 * one ApiRequester and a loader that hands out the consents API. Fetch calls read a setting
 * directly from the response body, while updates run through requests.execute, whose SuccessResult
 * confirms the write. Each setting is read, flipped and read again, so the assertions depend on
 * the backend's starting values.
 */
package app.bookinglist

import api.services.ConsentsApiProvider
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The consents job: in the privacy settings the user agrees to marketing news, gives the car's ePrivacy consent and
 * withdraws location access; each setting reads back as changed.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsJobTest {

    /**
     * A getter: it takes the first car of the first garage entry each time it is read, so it
     * follows the backend's current state.
     */
    private val vin get() = BackendStandIn.state.garage.values.flatten().first().vin

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the user's consent decisions are kept`() = runBlocking {
        // The consents API as the app's provider builds it on the signed-in Retrofit
        val consents = ConsentsApiProvider(SignedInStandIn().scope(Serializer.moshi))
        // loadFirst delegates to loadNext, so both hand out the same API; the unchecked cast
        // relies on callers asking for the consents API type.
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = consents.get() as T
        }
        val requests = ApiRequester()
        val contact = ContactContext(requests, loader)
        val car = VehicleContext(requests, loader)
        val location = DealerContext(requests, loader)
        // Starting values are marketing off, ePrivacy off and location on; the rereads below
        // expect each of them flipped.
        assertEquals(false, MarketingConsentFetch(contact).body()!!.consented)
        assertEquals(false, EprivacyConsentFetch(car, vin).body()!!.consented)
        assertEquals(true, LocationAccessFetch(location).body()!!.consented)

        // Updates go through execute, which wraps the response in a result; the fetches call
        // body() directly, so a null body throws.
        assertTrue(requests.execute { MarketingConsentUpdate(contact, true) } is SuccessResult<*>)
        assertTrue(requests.execute { EprivacyConsentUpdate(car, vin, true) } is SuccessResult<*>)
        assertTrue(requests.execute { LocationAccessUpdate(location, false) } is SuccessResult<*>)

        assertEquals(true, MarketingConsentFetch(contact).body()!!.consented)
        assertEquals(true, EprivacyConsentFetch(car, vin).body()!!.consented)
        assertEquals(false, LocationAccessFetch(location).body()!!.consented)
    }

    @Test
    fun `the user agrees to partners' offers and reads the terms of use`() = runBlocking {
        // This test builds its own API, loader and requester instead of sharing those of the test
        // above.
        val consents = ConsentsApiProvider(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = consents.get() as T
        }
        val requests = ApiRequester()
        val offers = ReminderContext(requests, loader)
        assertEquals(false, ThirdPartyOffersFetch(offers).body()!!.consented)
        assertTrue(requests.execute { ThirdPartyOffersUpdate(offers, true) } is SuccessResult<*>)
        assertEquals(true, ThirdPartyOffersFetch(offers).body()!!.consented)
        // The terms link is only fetched, never updated.
        assertEquals("https://legal.standin.example/terms", TermsOfUseFetch(InvoiceContext(requests, loader)).body()!!.termsAndConditionsLink)
    }
}

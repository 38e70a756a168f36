/*
 * Tests opening a dealer's details. DealerFetch runs through a ServiceContext whose Loader returns
 * the signed-in dealers API, and each result is read as a Retrofit response. A success gives the
 * name, coordinates, address and contact. A dealer with no contact has a null contact, and an
 * unknown id gives 404.
 */
package app.session

import api.services.DealersApiProvider
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_dealers.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dealer job: the user opens a dealer's details (where it is, its address and how to reach it). */
@RunWith(RobolectricTestRunner::class)
class DealerJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a dealer's place, address and contact are shown`() = runBlocking {
        // The provider is built on a signed-in scope with the dealers API's own Moshi.
        val dealers = DealersApiProvider(SignedInStandIn().scope(Serializer.moshi))
        // Both load methods return the same provider's get(), so first and later loads hit one
        // API.
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = dealers.get() as T
        }
        val service = ServiceContext(ApiRequester(), loader)

        // The !! fails the test if the response has no body, as on an error status.
        val dealer = DealerFetch(service, "dl-1").body()!!
        assertEquals("City Motors", dealer.name)
        assertEquals(listOf(50.06, 14.46), listOf(dealer.location.latitude, dealer.location.longitude))
        // Joined as street, then zip code and city, to check all three address parts at once.
        assertEquals("Main Street 1, 110 00 Prague", "${dealer.address.street}, ${dealer.address.zipCode} ${dealer.address.city}")
        assertEquals("+420 200 000 001", dealer.contact!!.phone)
        // A workshop that gave no contact, and one that does not exist
        assertNull(DealerFetch(service, "sp-2").body()!!.contact)
        // A missing dealer shows as the response's 404 code, not as a thrown exception.
        assertEquals(404, DealerFetch(service, "no-such-dealer").code())
    }
}

/*
 * Fetches the remote authorization overview for three charge point ids through
 * RemoteAuthRepository and checks each one's prices and start offer, or the error for an unknown
 * id.
 */
package app.auth.remote

import api.error.ApiErrorException
import app.testing.SignedInStandIn
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import model.MessagesDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The remote authorization overview job: before starting public charging from the app, the user sees a charge point's
 * prices and whether the start is offered there.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteAuthorizationJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a free charge point offers the start with its prices, one out of order does not, an unknown one is refused`() = runBlocking {
        val repository = RemoteAuthRepository(SignedInStandIn().resultRetrofit().create(RemoteAuthApi::class.java))
        // Blocks on the fetch itself so that it can run inside assertThrows's non-suspending
        // lambda. It returns each pricing entry's price text paired with whether the start is
        // offered; getValue throws if an entry has no price.
        fun prices(evseId: String) = runBlocking { repository.fetchOverview(MessagesDependencies(evseId)) }
            .let { overview -> overview.pricingList.map { it.getValue("price").jsonPrimitive.content } to overview.isStartCtaEnabled }

        assertEquals(listOf("9.90 CZK/kWh") to true, prices("CZ*PNX*E0001*1"))
        val (fastPrices, offered) = prices("CZ*PNX*E0002*2")
        assertEquals(listOf("14.90 CZK/kWh", "5.00 CZK/min"), fastPrices)
        assertFalse(offered)

        // For an unknown id, fetchOverview throws ApiErrorException instead of returning an
        // overview.
        val unknown = assertThrows(ApiErrorException::class.java) { prices("CZ*PNX*E9999*1") }
        assertEquals(404, unknown.statusCode)
    }
}

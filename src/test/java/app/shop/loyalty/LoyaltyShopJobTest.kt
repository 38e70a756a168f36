/*
 * Drives the loyalty shop calls through one signed-in ApiClient against BackendStandIn. It fetches
 * the product list and orders the first product for the first car in the garage. It then checks
 * the order the backend kept against the answer the app got. stop() ends the backend after each
 * test.
 */
package app.shop.loyalty

import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import loyalty.model.LoyaltyProductsOrderRequest
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty shop job: the user browses the products for the car and orders one, the shop's form filled with the user's data. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyShopJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a product of the list is ordered for the car and the order page comes back`() = runBlocking {
        val client = ApiClient(SignedInStandIn().retrofit(Serializer.moshi), ShopApi::class.java)
        // The VIN is taken from the backend's own garage state, flattened over all users, so the
        // order names a car the backend knows.
        val vin = BackendStandIn.state.garage.values.flatten().first().vin

        val products = LoyaltyProductsFetch(client)().body()!!
        assertEquals(listOf("LP-WARRANTY", "LP-SERVICE"), products.products.map { it.code })
        assertEquals("Extras for the car you drive.", products.productsHeader.description)

        // The order is for the first listed product, LP-WARRANTY per the assertion above. single()
        // fails if the backend kept no order or more than one.
        val order = CreateLoyaltyOrder(client, products.products.first().code, LoyaltyProductsOrderRequest(vin, true))().body()!!
        val kept = BackendStandIn.state.loyaltyOrders.single()
        assertEquals(listOf(kept.transactionId, "LP-WARRANTY", vin), listOf(order.transactionId, kept.productCode, kept.vin))
        // The order URL carries the kept transaction id, and the user's names and email as query
        // parameters, with the @ percent-encoded as %40.
        assertEquals("https://shop.standin.example/orders/${kept.transactionId}?firstName=Alex&lastName=Driver&email=driver%40mail.example", order.url)
    }
}

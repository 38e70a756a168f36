/*
 * Fetches an ordered car through FetchOrderedVehicle and ClientConfig, with a GarageApi created on
 * the signed-in Retrofit. The response body is then compared with what BackendStandIn.state holds
 * for user-1: its status, its checkpoints split into reached and expected, and its delivery range.
 */
package app.commission.query

import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.OrderStatusDto
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ordered car job: the user follows the car on order (its order status, the steps so far, when it is handed over). */
@RunWith(RobolectricTestRunner::class)
class OrderedVehicleJobTest {

    /**
     * Runs after each test, even a failing one, and stops BackendStandIn.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the ordered car is on its way, the handover expected, and an unknown order is not found`() = runBlocking {
        val garage = SignedInStandIn().retrofit(Serializer.moshi).create(GarageApi::class.java)
        // Hands out the one garage API whatever type is asked for, and loadFirst defers to
        // loadNext, so both calls give the same object.
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = garage as T
        }
        val config = ClientConfig(ApiRequester(), loader)
        // The expected handover is the date half of the last status-date pair of user-1's only
        // ordered car, and single() fails if there is none or more than one.
        val handover = BackendStandIn.state.orderedVehicles.getValue("user-1").single().statusDates.last().second

        val order = FetchOrderedVehicle(config, "CM-0001")().body()!!
        assertEquals(OrderStatusDto.IN_DELIVERY, order.orderStatus)
        // Checkpoints with a date count as reached and those without as still expected.
        val (done, expected) = order.checkPoints!!.partition { it.date != null }
        assertEquals(listOf(OrderStatusDto.ORDER_CONFIRMED, OrderStatusDto.IN_PRODUCTION, OrderStatusDto.IN_DELIVERY), done.map { it.status })
        assertEquals(OrderStatusDto.TO_HANDOVER, expected.single().status)
        // The range spans three days either side of the handover, so a handover on the 10th gives
        // the 7th to the 13th.
        assertEquals(listOf(handover.minusDays(3), handover.plusDays(3)), listOf(order.deliveryDateRange!!.from, order.deliveryDateRange!!.to))
        assertNull(order.vin)

        // Retrofit returns a non-2xx Response instead of throwing, so an unknown order shows up
        // only as the 404 code.
        assertEquals(404, FetchOrderedVehicle(config, "CM-9999")().code())
    }
}

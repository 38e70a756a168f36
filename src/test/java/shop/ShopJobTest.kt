package shop

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.vehicle.model.TelecomLinkFetcher
import app.vehicle.model.VehicleHolder
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.UrlDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop job: the car's services from the shop (running, run out, or offered to try) and the car's Wi-Fi data shop. */
@RunWith(RobolectricTestRunner::class)
class ShopJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the car's services show as running, run out or to try, and the data shop opens for the car with the user's data`() = runBlocking {
        val shop = SignedInStandIn().retrofit(Serializer.moshi).create(ShopApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = shop as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // Remote access bought a year ago for three years, online navigation bought three years ago and run out
        val now = backend.BackendState.now()
        BackendStandIn.state.licenseService(vin, backend.BackendState.LICENSED_REMOTE_ACCESS, now.minusYears(1), now.plusYears(2))
        BackendStandIn.state.licenseService(vin, backend.BackendState.LICENSED_NAVIGATION, now.minusYears(3), now.minusDays(10))

        val services = FetchShopSubscriptions(VehiclePairing(ApiRequester(), loader), vin).fetch().body()!!.subscriptions
        assertEquals(listOf("Remote Access" to "LICENSED", "Online Navigation" to "EXPIRED", "In-car Wi-Fi" to "NOT_LICENSED"),
            services.map { it.name to it.status })
        assertEquals(listOf(2, 2, 1), services.map { it.includedServices.size })
        assertEquals("P1M", services.last().tryForFreePeriod)

        // The data shop's address, fetched as RemoteServiceRequest does (the holder's requester, the link's value)
        val holder = VehicleHolder(ApiRequester(), loader)
        val link = holder.vehicle.fetch(TelecomLinkFetcher(holder, true, vin)::fetch, { (it as UrlDto).value }, null)
        assertEquals("https://connectivity.standin.example/data-plans/$vin?firstName=Alex&lastName=Driver&email=driver%40mail.example",
            (link as SuccessResult<*>).value)
    }
}

/*
 * Follows the booking-page path through ScreenDependencies, using a Loader that loads the
 * maintenance client from VehicleMaintenanceApiLoader on each request. ServicePartnerFetcher
 * fetches partner sp-2. An EncodedUrlRequest built from its id, the first car's VIN and plate, and
 * the mileage "12500" then goes through EncodedUrlFetcher. The returned URL is split at "&data="
 * into a base part and a URL-safe Base64 payload carrying the car's data. An unknown partner id is
 * answered with 404.
 */
package app.maintenance

import api.services.VehicleMaintenanceApiLoader
import app.data.remote.ApiRequester
import app.loader.Loader
import app.market.texts.EncodedUrlRequest
import app.testing.SignedInStandIn
import app.vehicle.delivery.Vin
import backend.BackendStandIn
import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/**
 * The online service booking job: from a service partner's details the user opens its booking page, which gets the
 * car's VIN, licence plate and mileage.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBookingJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the partner's booking page opens with the car's data`() = runBlocking {
        val maintenance = VehicleMaintenanceApiLoader(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = maintenance.load() as T
        }
        val dependencies = ScreenDependencies(ApiRequester(), loader)
        val car = BackendStandIn.state.garage.values.flatten().first()

        val partner = ServicePartnerFetcher(dependencies, "sp-2")().body()!!
        assertEquals("Motors Kladno", partner.name)
        // The mileage travels as the string "12500", and it shows up unchanged in the decoded
        // payload.
        val request = EncodedUrlRequest(partner.id, "SERVICE_BOOKING", "CZ", Vin(car.vin), car.licensePlate, "12500")
        val url = EncodedUrlFetcher(dependencies, request)().body()!!.url
        // Only the part before "&data=" is compared here: partner path, service type and country.
        assertEquals("https://booking.standin.example/CZ-0002/SERVICE_BOOKING?country=CZ", url.substringBefore("&data="))
        // Decoded with the URL-safe Base64 decoder. The expected plate is the literal 1AB2345, so
        // this holds only while the first car's licensePlate has that value.
        assertEquals("vin=${car.vin}&licencePlate=1AB2345&mileage=12500",
            String(Base64.getUrlDecoder().decode(url.substringAfter("&data="))))
        // copy changes only servicePartnerId. code() is read without touching the body, which is
        // absent on an error response.
        assertEquals(404, EncodedUrlFetcher(dependencies, request.copy(servicePartnerId = "no-such-partner"))().code())
    }
}

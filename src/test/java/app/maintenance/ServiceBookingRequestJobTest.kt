/*
 * Checks what ServiceBookingCreator sends, with no server involved. The OkHttp interceptor records
 * each request and its body and answers 204 itself, without calling proceed, so nothing leaves the
 * process. A Loader hands the VehicleMaintenanceApi built on that Retrofit to ScreenDependencies.
 * The creator is invoked with a VIN and a filled ServiceBooking. The test then checks the single
 * request's path and parses its JSON body into a Map to check the mileage, the operations and the
 * config.
 */
package app.maintenance

import app.booking.model.BookingExtra
import app.booking.model.ServiceBooking
import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Distance
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.OffsetDateTime

/**
 * The service booking job: the booking the user filled in (mileage, the extras asked for, the dates, a note and a
 * courtesy car) reaches the backend as the car's service booking request, the mileage in whole kilometres.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBookingRequestJobTest {

    @Test
    fun `the booking is sent for the car with its mileage in kilometres`() = runBlocking {
        // The backend: takes the booking and answers 204, as the maintenance API does
        val received = mutableListOf<Request>()
        val bodies = mutableListOf<String>()
        val retrofit = Retrofit.Builder().baseUrl("https://bff.standin.example/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                received += chain.request()
                // The body is captured here because a request body can only be read by writing it
                // out. The !! fails on a request without a body.
                bodies += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                // Because proceed is never called, this built response is the whole answer. A 204
                // with an empty body counts as successful.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body("".toResponseBody()).build()
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Serializer.moshi)).build()
        val api = retrofit.create(VehicleMaintenanceApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val preferred = OffsetDateTime.parse("2027-03-01T08:00:00+01:00")
        // A mileage of 12999.0 is expected to arrive as 12.0 below, so the value is divided by
        // 1000 and truncated, not rounded, which would give 13. The extras are listed in order:
        // TireChange, then Battery.
        val booking = ServiceBooking(Distance(12_999.0), listOf(BookingExtra.TireChange, BookingExtra.Battery), preferred, null,
            "Squeaking brakes", true)

        val response = ServiceBookingCreator(ScreenDependencies(ApiRequester(), loader), "TMBJR7NX0MY123456", booking)()

        assertTrue(response.isSuccessful)
        // The VIN passed to the creator must appear as a path segment of the one request made.
        assertEquals("/api/v3/vehicle-maintenance/vehicles/TMBJR7NX0MY123456/service-booking", received.single().url.encodedPath)
        // Moshi reads the JSON into a Map, so numbers come back as Double, hence 12.0.
        val sent = Serializer.moshi.adapter(Map::class.java).fromJson(bodies.single())!!
        assertEquals(12.0, sent["vehicleMileage"])
        // Each extra is sent with its backend id (TireChange as TYRE_CHANGE) and its enum name as
        // text, in the booking's order.
        assertEquals(listOf(mapOf("notificationId" to "TYRE_CHANGE", "text" to "TireChange"), mapOf("notificationId" to "BATTERY", "text" to "Battery")),
            sent["serviceOperation"])
        val config = sent["config"] as Map<*, *>
        // The timestamp is compared after parsing, so only its formatting may differ.
        // OffsetDateTime equality still requires the same +01:00 offset.
        assertEquals(preferred, OffsetDateTime.parse(config["preferredDatetime"] as String))
        assertEquals("Squeaking brakes", config["additionalInformation"])
        assertEquals(true, config["courtesyVehicle"])
    }
}

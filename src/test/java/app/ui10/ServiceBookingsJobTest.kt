/*
 * Feeds fixed JSON answers through a Retrofit whose interceptor never reaches the network.
 * FetchServiceInformation reads through a ResultStore over a Loader that returns that
 * VehicleMaintenanceApi. The answer is then mapped with toMaintenanceModel. partner and booking
 * build the JSON pieces, and the tests check the mapped bookings, the partner and the proactive
 * service setting.
 */
package app.ui10

import app.booking.model.BookingExtra
import app.booking.model.IconColor
import app.booking.model.ServiceBookingStatus
import app.booking.model.ServiceContact
import app.booking.model.ServiceIcon
import app.loader.Loader
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import teldatro.FetchServiceInformation
import teldatro.ResultStore

/**
 * The car's service bookings as the service screens show them: the active ones and the history, each with its status
 * (from the backend's resolution and the booking's type), its warnings' colours, the operations asked for and its
 * service partner with the partner's opening hours; the car's proactive service setting beside them.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBookingsJobTest {

    /**
     * One service partner shared by every booking. Its distanceInKm of 2.5 comes out as distance
     * 3, and Monday to Friday 08:00 to 17:00 as a single opening-hours entry.
     */
    private val partner = """{"id":"SP1","partnerNumber":"42","name":"Auto Brno","brand":"S","distanceInKm":2.5,
        "location":{"latitude":49.19,"longitude":16.6},"address":{"street":"Hlavni 1","city":"Brno","zipCode":"60200","countryCode":"CZ"},
        "openingHours":[{"periodStart":"MONDAY","periodEnd":"FRIDAY","openingTimes":[{"from":"08:00","to":"17:00"}]}]}"""
    /**
     * Builds one booking's JSON. The type field is left out when type is null, and more is
     * inserted just before servicePartner, so any text passed there must end with a comma.
     */
    private fun booking(id: String, resolution: String, type: String?, more: String = "") =
        """{"bookingId":"$id","creationDate":"2026-12-01T10:00:00Z","mileageInKm":12000,"resolution":"$resolution",
        ${type?.let { "\"type\":\"$it\"," } ?: ""} $more "servicePartner":$partner}"""

    /** The car's service information as the maintenance backend answers [body], fetched and mapped as the app does. */
    private fun serviceData(body: String) = runBlocking {
        // The base URL is never contacted. The interceptor answers without calling chain.proceed,
        // returning a 200 with the same body for any request.
        val api = Retrofit.Builder().baseUrl("https://bff.standin.example/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(body.toResponseBody()).build()
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Serializer.moshi)).build().create(VehicleMaintenanceApi::class.java)
        // loadNext delegates to loadFirst, so both give the same API.
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        // Mapped as ModuleDefinitions (app.api.requests) arm 3 maps the answer
        FetchServiceInformation(ResultStore(loader), "TMBJR7NX0MY123456")().body()!!.toMaintenanceModel()
    }

    @Test
    fun `the active booking and the history are shown with their status and partner`() {
        // B2 is the active booking: SUBMITTED with type MANUAL, with two extras and one warning.
        // B1 in the history is APPOINTMENT with type AUTO.
        val data = serviceData("""{"predictiveMaintenance":{"setting":{"serviceActivated":true,"preferredChannel":"EMAIL","email":"a@b.example"}},
            "customerService":{"activeBookings":[${booking("B2", "SUBMITTED", "MANUAL",
                """"extras":[{"notificationId":"VEHICLE_CHECK"},{"notificationId":"TYRE_CHANGE"}],"warnings":[{"iconColor":"RED","iconName":"oil","text":"Oil low"}],""")}],
            "bookingHistory":[${booking("B1", "APPOINTMENT", "AUTO")}]}}""")

        val active = data.customerService!!.activeBookings!!.single()
        // SUBMITTED with MANUAL maps to BookedManually. VEHICLE_CHECK and TYRE_CHANGE map to
        // VehicleTest and TireChange, and the RED warning maps to IconColor.Alert. A booking from
        // activeBookings is active.
        assertEquals(listOf("B2", ServiceBookingStatus.BookedManually, true, listOf(BookingExtra.VehicleTest, BookingExtra.TireChange),
            listOf(ServiceIcon("oil", IconColor.Alert, "Oil low")), 12000),
            listOf(active.id, active.serviceBookingStatus, active.isActive, active.serviceOperation, active.serviceIcons, active.mileageInKm))
        val past = data.customerService!!.bookingHistory!!.single()
        // APPOINTMENT with AUTO maps to BookingAutomatically, and a booking from bookingHistory is
        // not active.
        assertEquals(listOf("B1", ServiceBookingStatus.BookingAutomatically, false), listOf(past.id, past.serviceBookingStatus, past.isActive))

        val shop = active.servicePartner
        // distanceInKm 2.5 is shown as 3.
        assertEquals(listOf("Auto Brno", "Brno", 3), listOf(shop.name, shop.address?.city, shop.distance))
        val hours = shop.openingHours.single()
        // The period's days map to DayOfWeek values and its times compare as LocalTime 08:00 and
        // 17:00.
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY, LocalTime.of(8, 0), LocalTime.of(17, 0)),
            listOf(hours.dayFrom, hours.dayTo, hours.hours.single().timeFrom.toLocalTime(), hours.hours.single().timeTo.toLocalTime()))
        // The preferred channel EMAIL maps to ServiceContact.Email.
        assertEquals(ServiceContact.Email, data.proactiveService!!.preferredChannel)
    }

    @Test
    fun `a rejected booking is rejected whatever its type, unknown values are shown as unknown`() {
        // B1 is REJECTED with type ROBOT, B2 is SUBMITTED with ROBOT, and B3 is WITHDRAWN with
        // AUTO, with an unknown extra and an unknown warning colour.
        val data = serviceData("""{"predictiveMaintenance":{"setting":{"serviceActivated":false,"preferredChannel":"SMS","phone":"+420"}},
            "customerService":{"bookingHistory":[${booking("B1", "REJECTED", "ROBOT")}, ${booking("B2", "SUBMITTED", "ROBOT")},
            ${booking("B3", "WITHDRAWN", "AUTO", """"extras":[{"notificationId":"WASH"}],"warnings":[{"iconColor":"BLUE"}],""")}]}}""")

        val history = data.customerService!!.bookingHistory!!
        // REJECTED maps to Rejected even with type ROBOT. SUBMITTED with ROBOT and WITHDRAWN with
        // AUTO both map to Unknown.
        assertEquals(listOf(ServiceBookingStatus.Rejected, ServiceBookingStatus.Unknown, ServiceBookingStatus.Unknown),
            history.map { it.serviceBookingStatus })
        // The unknown extra WASH is dropped, leaving an empty list rather than null.
        assertEquals(emptyList<Any>(), history[2].serviceOperation)
        // The unknown colour BLUE gives a null colour, while the icon itself is kept.
        assertNull(history[2].serviceIcons!!.single().iconColor)
        // activeBookings missing from the JSON stays null, not an empty list.
        assertNull(data.customerService!!.activeBookings)
        // The channel SMS maps to null while the phone number is kept.
        assertEquals(listOf(false, null, "+420"), data.proactiveService!!.let { listOf(it.isActivated, it.preferredChannel, it.phone) })
    }
}

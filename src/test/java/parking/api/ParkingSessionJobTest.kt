package parking.api

import androidx.test.core.app.ApplicationProvider
import app.action5.ActionExecutor
import app.action5.ActionFlow
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.analytics3.NavigationEvent
import app.data.remote.ApiRequester
import app.dispatch8.ActionInvoker
import app.flags3.Navigator
import app.fuel.AreaSpecificMessage
import app.fuel.ParkingPlace
import app.fuel.ParkingProviderInfo
import app.fuel.ParkingSpaceOption
import app.fuel.ParkingSpaceSelection
import app.parking.data.NavigateUp
import app.parking2.EvraNexRouter
import app.parking2.ModelGetter
import app.polling.AndroidResources
import app.fuel.SaveParkingAccountRequest
import app.loader.Loader
import app.testing.SignedInStandIn
import app.wiring.Dependencies
import app.wiring.EndParkingSessionCall
import app.wiring.ParkingPaymentSummaryCall
import app.wiring.ParkingPriceCall
import app.wiring.StartParkingSessionCall
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.InvoiceDto
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.ParkingSessionDto
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import parking.BannerState
import parking.ParkingHistoryViewModel
import parking.ParkingSessionViewModel
import parking.ScreenState
import retrofit2.Response
import java.net.URL
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * The parking session job: the driver prices parking at a car park until a stop time, parks there (the session started
 * for the car's plate and VIN, paid with the card chosen, at the space chosen), reads the running session back, sees the
 * plate and cards the parking is paid with, and ends the session early.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionJobTest {

    private val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
    @Suppress("UNCHECKED_CAST")
    private fun loader(api: Any) = object : Loader {
        override suspend fun <T> loadFirst(): T = api as T
        override suspend fun <T> loadNext(): T = loadFirst()
    }
    private val parkingApi = retrofit.create(ParkingApi::class.java)
    private val userApi = retrofit.create(UserApi::class.java)
    private val calls = Dependencies(ApiRequester(), loader(parkingApi), loader(userApi))
    private val plate = "1AB2345"
    private val vin = "TMBJR7NX0MY000001"

    @After
    fun stop() = BackendStandIn.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the driver prices a session, parks, reads it back and ends it`() = runBlocking {
        val accounts = ParkingRepository(ApiRequester(), loader(userApi), loader(parkingApi))
        val sessions = object : ParkingSessionRepository { override val loader = loader(parkingApi) }

        // an hour and a half at the car park is sold as two hours started, the stop time moved to the second hour's end
        val now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)
        val price = ParkingPriceCall(calls, "pk-1", plate, now.plusMinutes(90), false, null, null, null)().body()!!
        assertEquals(120f, price.priceAmount)
        assertEquals("CZK", price.priceCurrency)
        assertEquals("PT2H", price.parkingDuration)
        assertTrue(price.stopTimeAdjusted)
        assertEquals(120f, price.priceBreakdown!!.parkingPrice.feeIncludingVat)
        // the car park is no parking zone, the street zone is
        assertEquals(400, ParkingPriceCall(calls, "pk-1", plate, now.plusMinutes(90), true, null, null, null)().code())
        assertEquals(40f, ParkingPriceCall(calls, "pz-1", plate, now.plusMinutes(30), true, 50.075f, 14.437f, null)().body()!!.priceAmount)

        // no session yet; parking needs the parking account and a card to pay with
        assertEquals(404, (GetParkingSession(sessions)() as Response<ParkingSessionDto>).code())
        val request = SaveParkingAccountRequest("driver@mail.example", "Alex", "Driver", "Prague", "CZ", "12", "110 00", "Kaprova")
        assertTrue((SaveParkingAccount(accounts, request)() as Response<*>).isSuccessful)
        BackendStandIn.state.parkingAccounts.values.single().cards += listOf(
            backend.BackendState.ParkingCard(1, 4242, 12, 2030, true), backend.BackendState.ParkingCard(2, 1111, 6, 2031, false))
        // parked with the card chosen (not the default one) at a space of the car park, from where the driver stands
        val started = StartParkingSessionCall(calls, "pk-1", plate, vin, price.stopTime, "2", "level-2", false, 50.087, 14.421)()
        assertEquals(201, started.code())
        val kept = BackendStandIn.state.parkingSessions.values.single()
        assertEquals(listOf("pk-1", plate, vin, 2L, "level-2", 50.087 to 14.421),
            listOf(kept.location.id, kept.licencePlate, kept.vin, kept.cardId, kept.locationSpaceId, kept.userCoordinates))

        val running = (GetParkingSession(sessions)() as Response<ParkingSessionDto>).body()!!
        assertEquals(started.body()!!.id, running.id)
        assertEquals("Old Town Garage", running.location.name)
        assertEquals(plate, running.licencePlate)
        assertEquals(120f, running.priceAmount)
        assertEquals(java.time.Duration.ofHours(2), java.time.Duration.between(running.startTime, running.stopTime))
        assertFalse(running.stopTime.isBefore(price.stopTime))

        // the summary names the car parked (or the one asked about) and the card it is paid with
        val summary = ParkingPaymentSummaryCall(calls, null)().body()!!
        assertEquals(plate, summary.licencePlate)
        assertEquals(listOf(4242, 1111), summary.cards.map { it.lastDigits })
        assertEquals("9XY 8765", ParkingPaymentSummaryCall(calls, "9XY 8765")().body()!!.licencePlate)

        // ended within the first hour: the invoice charges that hour only, and no session runs any more
        val invoice: Response<InvoiceDto> = EndParkingSessionCall(calls, running.id)()
        assertEquals(InvoiceDto("CZK", 60f), invoice.body())
        assertEquals(404, (GetParkingSession(sessions)() as Response<ParkingSessionDto>).code())
        assertFalse(EndParkingSessionCall(calls, running.id)().isSuccessful)
    }

    @Test
    fun `a zone is parked at as zone parking, the driver's place sent only with both coordinates`() = runBlocking {
        BackendStandIn.state.parkingAccounts[BackendStandIn.state.accounts.first().id] =
            backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
                .apply { cards += backend.BackendState.ParkingCard(1, 4242, 12, 2030, true) }
        val stop = OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(30)
        // the car park is no zone: starting there as zone parking is refused
        assertEquals(400, StartParkingSessionCall(calls, "pk-1", plate, vin, stop, "1", null, true, null, null)().code())
        val started = StartParkingSessionCall(calls, "pz-1", plate, vin, stop, "1", null, true, 50.075, null)()
        assertEquals("PAY_PARKING_ZONE", started.body()!!.location.placeType)
        assertNull(BackendStandIn.state.parkingSessions.values.single().userCoordinates)
    }

    @Test
    fun `the area's message is shown, accepted once, and the space then chosen on its screen`() = runBlocking {
        val navigator = Navigator()
        val flow = ParkingViewModel()
        val selection = ParkingSpaceSelection("Level", "Where you park", listOf(ParkingSpaceOption("level-2", "Level 2")))
        flow.model.value = ParkingPlace("pk-1", "Old Town Garage", "Kaprova 12", "EvraNex", URL("https://127.0.0.1/terms"),
            ParkingProviderInfo(selection, AreaSpecificMessage("Residents only", "Short stays up to 2 h")), false)
        // As DefinitionFactory arms 3 and 4 build them (the same holder read and routed)
        val getter = ModelGetter(flow)
        val router = EvraNexRouter(navigator, flow)
        val up = NavigateUp(navigator)
        val clipboard = ActionInvoker(null)
        val messages = ActionExecutor(ActionFlow())
        val strings = AndroidResources(ApplicationProvider.getApplicationContext())
        val message = ParkingSessionViewModel(getter, router, up, clipboard, messages, strings)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BannerState("Residents only", "Short stays up to 2 h", true), message.state)

        val events = mutableListOf<NavigationEvent>()
        val watcher = launch(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.collect { events += it } }
        message.onConfirm()
        shadowOf(Looper.getMainLooper()).idle()
        delay(200)
        watcher.cancel()
        // accepted, the place goes on to its space selection, once
        assertTrue(flow.model.value!!.areaSpecificMessageAccepted)
        assertEquals(listOf<NavigationEvent>(ForwardEvent(ActionKind.EvraNexSpaceSelection)), events)

        val spaces = ParkingHistoryViewModel(getter, router, up, clipboard, messages, strings)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScreenState("Level", true, "Where you park", selection.options, null), spaces.state)
    }
}

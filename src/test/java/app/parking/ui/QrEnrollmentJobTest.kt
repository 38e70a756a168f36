/*
 * Each test gets a new store, event bus and QrEnrollmentViewModel, plus a collector that
 * subscribes to the bus before any scan and appends every event to events. Scanned text is checked
 * to become a scanned VinInput in the store and one Screen.main event, with invalid or later codes
 * ignored. PairingInputResolver is checked to classify codes as an activation link, a login link,
 * a VIN enrolment or unrecognised.
 */
package app.parking.ui

import app.enrollment.PairingInputResolver
import app.enrollment.ShowResultAction
import app.mapping.Activation
import app.mapping.Enrollment
import app.mapping.Login
import app.mapping.Unrecognized
import app.enrollment.VinExtractor
import app.mapping.VinInput
import app.state.EnrollmentStateStore
import app.vehicle.delivery.Vin
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.api.EventBus

/**
 * The remote-parking enrolment's QR job: the user scans the car's QR code, the VIN in it becomes the enrolment's
 * scanned VIN and the scanner returns to the enrolment's main screen.
 */
@RunWith(RobolectricTestRunner::class)
class QrEnrollmentJobTest {

    private val store = EnrollmentStateStore()
    private val bus = EventBus()
    private val events = mutableListOf<Any?>()
    /**
     * Unconfined with UNDISPATCHED runs the collector on the calling thread up to its first
     * suspension, so it is subscribed before the constructor returns and events land in the list
     * synchronously; it is never cancelled.
     */
    private val model = QrEnrollmentViewModel(VinExtractor(), ShowResultAction(store), bus).also {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { bus.events.collect { e -> events += e } }
    }

    @Test
    fun `the VIN in a scanned QR code is taken as scanned input and the scanner goes back`() {
        // The VIN is taken out of the vin query parameter of the scanned link.
        model.onTextScanned("https://qr.example/pair?vin=TMBJR7NX0MY123456&v=2")
        assertEquals(VinInput(Vin("TMBJR7NX0MY123456"), true), store.flow.value)
        assertEquals(listOf<Any?>(Screen.main), events)
    }

    @Test
    fun `codes without a valid VIN are ignored and only the first VIN scanned counts`() {
        // Both of these codes are rejected: the store stays null and no event is sent.
        model.onTextScanned("WVWZZZ1JZXW000001")
        model.onTextScanned("TMBJR7NXOMY123456") // an O is no VIN character
        assertNull(store.flow.value)
        assertEquals(emptyList<Any?>(), events)

        // The first valid VIN is kept: the later valid scan neither replaces it nor sends a second
        // event.
        model.onTextScanned("BSKAB12CDEF654321")
        model.onTextScanned("TMBJR7NX0MY123456")
        assertEquals("BSKAB12CDEF654321", store.flow.value!!.vin.value)
        assertEquals(1, events.size)
    }

    @Test
    fun `a scanned code opens an activation or a login link before it enrols a VIN, else it is unrecognised`() {
        // The activation and login checks come first, so a link whose query holds VIN-shaped text
        // still resolves as an Activation.
        val resolve = PairingInputResolver(VinExtractor())
        val activation = "https://id.example/?transactionId=TMBJR7NX0MY123456"
        assertEquals(Activation(activation), resolve(activation))
        val login = "https://id.example/device/acme?user_code=ABCD"
        assertEquals(Login(login), resolve(login))
        assertEquals(Enrollment(Vin("TMBJR7NX0MY123456")), resolve("https://qr.example/pair?vin=TMBJR7NX0MY123456"))
        // The same string with a letter O gives no VIN, so it resolves to Unrecognized.
        assertEquals(Unrecognized, resolve("TMBJR7NXOMY123456"))
    }
}

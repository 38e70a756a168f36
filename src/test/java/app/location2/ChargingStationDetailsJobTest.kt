/*
 * Checks the charging-station details at two levels: LocationRepository.fetchLocation over the
 * signed-in Retrofit, and the CpoiDetailsViewModel that ViewModelFactory(22, id, repository)
 * builds. The screen tests collect chargingPoints on a Main-dispatcher scope and pump
 * Robolectric's main looper until the state's value is a List or an ErrorUiState, or until 10
 * seconds pass. The last test reuses that pumping through loaded(), sends events with onEvent, and
 * reads navigationEventsFlow.value. Two presentation imports are aliased as RemoteStart and
 * StartCharging, while the unaliased ObstacleArea comes from charging.cpoi.models.
 */
package app.location2

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.poi.AvailabilityStatus
import app.dalmeto.presentation.ChargingPoint
import app.dalmeto.presentation.CommissionSpec
import app.dalmeto.presentation.CommissionWithSpecs
import app.dalmeto.presentation.ObstacleArea as RemoteStart
import app.dalmeto.presentation.RemoteAuthorizationFlow
import app.dalmeto.presentation.ToStringHelper as StartCharging
import app.dalmeto.presentation.CpoiDetailsViewModel
import app.location.viewmodel.ViewModelFactory
import app.testing.SignedInStandIn
import backend.BackendStandIn
import charging.cpoi.models.ObstacleArea
import charging.cpoi.models.QuabeNex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.ErrorUiState

/**
 * The charging-point details job: the map's charging station opens with its name, address, highest power, the ways
 * to start charging and its charge points (EVSE ids) by connector, each free or out of order.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingStationDetailsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a charging station shows its charge points by connector, a place that is no charging station is refused`() = runBlocking {
        val repository = LocationRepository(SignedInStandIn().resultRetrofit().create(LocationApi::class.java))

        // getOrThrow makes a failed fetch fail the test with its own exception.
        val station = repository.fetchLocation("pl-charge-2").getOrThrow()
        assertEquals("Fast Charge Smichov", station.name)
        assertEquals(listOf("Plzenska 8", "150 00 Prague"), listOf(station.address?.line1, station.address?.line2))
        assertEquals("150 kW", station.maxPowerBadgeLabel)
        assertTrue(station.showIonity)
        // This ObstacleArea is the charging.cpoi.models one, not the presentation type imported as
        // RemoteStart.
        assertEquals(ObstacleArea.AVAILABLE, station.availability.availabilityStatus)
        // These two options are the ones the navigation test relies on when it sends both start
        // events for pl-charge-2.
        assertEquals(listOf("REMOTE_START", "RFID"), station.authenticationOptions.map { it.type })
        // single() requires exactly one connector group and throws if there are none or several.
        val group = station.chargingConnectorGroups.single()
        assertEquals(listOf("CCS", "150", "kW"), listOf(group.connectorType, group.maxPower.value, group.maxPower.unit))
        // One point is AVAILABLE and one UNAVAILABLE, so both branches of the status mapping
        // checked by the screen test are covered.
        assertEquals(listOf("CZ*PNX*E0002*1" to QuabeNex.AVAILABLE, "CZ*PNX*E0002*2" to QuabeNex.UNAVAILABLE),
            group.chargingPoints.map { it.evseId to it.availabilityStatus })

        // A place without a charging station comes back as a failed Result rather than a thrown
        // exception.
        assertTrue(repository.fetchLocation("pl-gas-1").isFailure)
    }

    @Test
    fun `the station's screen lists its charge points, each free or out of order`() {
        val repository = LocationRepository(SignedInStandIn().resultRetrofit().create(LocationApi::class.java))
        // As the map's station screen asks for it: the factory of a station id (an id past the locator's ones)
        val screen = ViewModelFactory(22, "pl-charge-2", repository).create(ViewModel::class.java) as CpoiDetailsViewModel
        // Under Robolectric, work on Dispatchers.Main runs only when the main looper is idled,
        // which is why the loop below calls idle().
        val shown = CoroutineScope(Dispatchers.Main)
        // This collector subscribes to chargingPoints, which starts any loading that waits for a
        // subscriber. The test reads the state's value directly rather than through this
        // collector.
        shown.launch { screen.chargingPoints.collect {} }
        try {
            val deadline = System.currentTimeMillis() + 10_000
            // do-while idles at least once, then repeats until a List appears or 10 seconds of
            // wall time pass. On timeout, the assertion below fails and shows the last state.
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (screen.chargingPoints.value.value !is List<*> && System.currentTimeMillis() < deadline)
            // The mapping shown: AVAILABLE becomes "Free", Available, true, and UNAVAILABLE
            // becomes "Out of order", Unavailable, false.
            assertEquals(listOf(ChargingPoint("CZ*PNX*E0002*1", "Free", AvailabilityStatus.Available, true),
                ChargingPoint("CZ*PNX*E0002*2", "Out of order", AvailabilityStatus.Unavailable, false)),
                screen.chargingPoints.value.value)
        } finally {
            // Cancelling in finally stops the collector even when the assertion throws, so it does
            // not outlive the test.
            shown.cancel()
        }
    }

    @Test
    fun `the screen of a place that is no charging station shows its error`() {
        val repository = LocationRepository(SignedInStandIn().resultRetrofit().create(LocationApi::class.java))
        val screen = ViewModelFactory(22, "pl-gas-1", repository).create(ViewModel::class.java) as CpoiDetailsViewModel
        val shown = CoroutineScope(Dispatchers.Main)
        shown.launch { screen.chargingPoints.collect {} }
        try {
            val deadline = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (screen.chargingPoints.value.value !is ErrorUiState && System.currentTimeMillis() < deadline)
            assertTrue(screen.chargingPoints.value.value is ErrorUiState)
        } finally {
            shown.cancel()
        }
    }

    /** The station's screen with its charge points loaded, as the map shows it. */
    private fun loaded(screen: CpoiDetailsViewModel): CpoiDetailsViewModel {
        // Unlike the tests above, there is no try/finally here, and the screen is returned even on
        // timeout, leaving the caller's assertions to catch an unloaded state.
        val shown = CoroutineScope(Dispatchers.Main)
        shown.launch { screen.chargingPoints.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (screen.chargingPoints.value.value !is List<*> && System.currentTimeMillis() < deadline)
        shown.cancel()
        return screen
    }

    @Test
    fun `charging starts straight on or by remote authorization, consent asked first where the station requires it`() {
        val repository = LocationRepository(SignedInStandIn().resultRetrofit().create(LocationApi::class.java))
        // Events are sent only after loaded() returns, so they act on a screen whose charge points
        // are present.
        val screen = loaded(ViewModelFactory(22, "pl-charge-2", repository).create(ViewModel::class.java) as CpoiDetailsViewModel)

        // StartCharging leads to CommissionSpec, and RemoteStart to a fresh
        // RemoteAuthorizationFlow, compared by equality.
        screen.onEvent(StartCharging)
        assertEquals(CommissionSpec, screen.navigationEventsFlow.value)
        screen.onEvent(RemoteStart)
        assertEquals(RemoteAuthorizationFlow(), screen.navigationEventsFlow.value)

        // A station that asks for the user's consent before charging (the stand-in's do not)
        val asking = loaded(CpoiDetailsViewModel("pl-charge-2") { id -> repository.fetchLocation(id).getOrThrow().copy(consentRequired = true) })
        // With consentRequired forced to true on the fetched location, the same RemoteStart event
        // leads to CommissionWithSpecs instead.
        asking.onEvent(RemoteStart)
        assertEquals(CommissionWithSpecs, asking.navigationEventsFlow.value)
    }
}

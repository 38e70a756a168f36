package app.lanvezo.offline

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.lanvezo.overview.LanveZoOfflineOverviewAudi
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.lanvezo.overview.LanveZoOfflineOverviewList
import app.lanvezo.overview.OverviewPopupType
import app.testing.SignedInStandIn
import app.vehicle.viewmodel.ContractViewModel
import backend.BackendStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offline Plug & Charge job: the maker's contract, listed inactive for the car, is activated; the contract screen
 * shows it pending until the car confirms it, then active; deactivated, it is listed inactive again.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePlugAndChargeJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the activated contract is pending until the car confirms it and inactive again once deactivated`() = runBlocking {
        val repository = LanveZoOfflineRepository(SignedInStandIn().resultRetrofit().create(LanveZoOfflineApi::class.java))
        val vin = BackendStandIn.state.garage.values.flatten().first().vin

        val inactive = repository.fetchOverview(vin).getOrThrow() as LanveZoOfflineOverviewList
        assertEquals(OverviewPopupType.INACTIVE, inactive.audiState)
        assertTrue(repository.deactivate(vin).isFailure)

        repository.activate(vin).getOrThrow()
        assertEquals(LanveZoOfflineOverviewAudi(LanveZoOfflineOverviewAudi.Status.Pending), repository.fetchOverview(vin).getOrThrow())
        assertTrue(repository.activate(vin).isFailure)

        // The contract screen fetches the overview through the repository again every few seconds while it is pending
        val shown = mutableListOf<LanveZoOfflineOverviewBase>()
        val screen = ContractViewModel(vin, { v -> repository.fetchOverview(v).onSuccess { shown += it } }, repository::activate, repository::deactivate)
        screen.viewModelScope.launch { screen.uiState.collect {} }
        val active = LanveZoOfflineOverviewAudi(LanveZoOfflineOverviewAudi.Status.Active)
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15_000
        while (shown.lastOrNull() != active && System.currentTimeMillis() < deadline) {
            looper.idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(200)
        }
        assertEquals(LanveZoOfflineOverviewAudi(LanveZoOfflineOverviewAudi.Status.Pending), shown.first())
        assertEquals(active, shown.last())
        assertEquals(Unit, screen.uiState.value.value)
        // Once active it is fetched no more
        val fetches = shown.size
        looper.idleFor(java.time.Duration.ofSeconds(30))
        assertEquals(fetches, shown.size)

        repository.deactivate(vin).getOrThrow()
        assertEquals(inactive, repository.fetchOverview(vin).getOrThrow())
    }
}

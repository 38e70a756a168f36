package app.vehicle.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.lanvezo.overview.LanveZoOfflineOverviewAudi
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.lanvezo.overview.LanveZoOfflineOverviewThirdParty
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadingcontent.ErrorUiState

/**
 * The Plug & Charge contract job: the contract screen loads the car's contract overview and, while the maker's
 * contract is still pending, fetches it again every three seconds until it is active.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingContractJobTest {

    private val looper get() = shadowOf(Looper.getMainLooper())

    /** The contract screen's model with the overviews its fetches answer in turn (null: the fetch fails). */
    private fun model(vararg answers: LanveZoOfflineOverviewBase?): Pair<ContractViewModel, List<String>> {
        val fetched = mutableListOf<String>()
        val model = ContractViewModel("TMBJR7NX0MY123456", { vin ->
            fetched += vin
            answers[(fetched.size - 1).coerceAtMost(answers.size - 1)]?.let { Result.success(it) } ?: Result.failure(java.io.IOException("offline"))
        }, { Result.success(Unit) }, { Result.success(Unit) })
        model.viewModelScope.launch { model.uiState.collect {} }
        looper.idle()
        return model to fetched
    }

    @Test
    fun `a pending contract is fetched again until it is active`() {
        val pending = LanveZoOfflineOverviewAudi(LanveZoOfflineOverviewAudi.Status.Pending)
        val (model, fetched) = model(pending, pending, LanveZoOfflineOverviewAudi(LanveZoOfflineOverviewAudi.Status.Active))
        assertEquals(1, fetched.size)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(2, fetched.size)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(Unit, model.uiState.value.value)
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(listOf("TMBJR7NX0MY123456", "TMBJR7NX0MY123456", "TMBJR7NX0MY123456"), fetched)
    }

    @Test
    fun `a third-party contract is fetched once and a failed fetch shows the error without retrying`() {
        val (thirdParty, once) = model(LanveZoOfflineOverviewThirdParty("Other provider"))
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(1, once.size)
        assertEquals(Unit, thirdParty.uiState.value.value)

        val (failed, tried) = model(null)
        looper.idleFor(Duration.ofSeconds(30))
        assertTrue(failed.uiState.value.value is ErrorUiState)
        assertEquals(1, tried.size)
    }
}

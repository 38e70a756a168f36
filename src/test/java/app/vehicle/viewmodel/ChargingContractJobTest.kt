package app.vehicle.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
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
 * The Plug & Charge contract screen's other branches (its pending-until-active path runs in OfflinePlugAndChargeJobTest):
 * a third-party contract is fetched once, a failed fetch shows the error without retrying.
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

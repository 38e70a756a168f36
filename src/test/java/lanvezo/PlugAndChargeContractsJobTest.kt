package lanvezo

import app.lanvezo.model.Contract
import app.lanvezo.model.LanveZoOverviewGetResponse
import app.testing.SignedInStandIn
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Plug & Charge contracts job: the user sees the charging contracts the car can hold, installs one in the car by
 * its eMAID and uninstalls it again.
 */
@RunWith(RobolectricTestRunner::class)
class PlugAndChargeContractsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a contract installed in the car shows active until it is uninstalled, one not installed cannot be uninstalled`() = runBlocking {
        val repository = LanveZoRepository(SignedInStandIn().resultRetrofit().create(LanveZoApi::class.java))
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // getOrThrow makes any failed fetch fail the test at once instead of comparing a failure
        // value.
        suspend fun overview() = repository.fetchOverview(vin).getOrThrow()

        val before = overview()
        assertEquals(LanveZoOverviewGetResponse.ScreenToShow.ShowOverviewScreen, before.screenToShow)
        assertTrue(before.contracts.all { it.contractStatus == Contract.ContractStatus.NotActive })
        // Destructuring needs at least two contracts; a shorter list throws here.
        val (first, second) = before.contracts
        assertEquals(first, before.promotedContract)

        repository.installContract(vin, first.emaid).getOrThrow()
        val installed = overview()
        assertEquals(listOf(Contract.ContractStatus.Active, Contract.ContractStatus.NotActive), installed.contracts.map { it.contractStatus })
        // With the first contract active, the promoted contract becomes the second one, which is
        // still not active.
        assertEquals(second.emaid, installed.promotedContract?.emaid)

        // Uninstalling the contract that was never installed comes back as a failed Result and
        // does not throw.
        assertTrue(repository.uninstallContract(vin, second.emaid).isFailure)
        repository.uninstallContract(vin, first.emaid).getOrThrow()
        assertEquals(before, overview())
    }
}

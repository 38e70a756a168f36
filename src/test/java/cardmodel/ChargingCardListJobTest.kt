package cardmodel

import app.image.NetworkImageRequest
import app.ui.components2.ConfigEditAction
import app.zendavo.OnActivateDeactivateCtaClick
import app.zendavo.OnConnectToContractCtaClick
import app.zendavo.ZendaVoOverviewItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The charging card list of one card type (ZendaVoKt's screen): ordering a new card is offered under the list when
 * a card offers it, connecting to a contract when a card can be (ChargingCardOverview); a card's buttons
 * (ConfigEditAction) switch it on or off by its state and id, or connect it by its number.
 */
class ChargingCardListJobTest {

    private fun card(id: String, active: Boolean = true, order: Boolean = false, connect: Boolean = false) =
        ZendaVoOverviewItem("sub-1", "NUM-$id", id, active, NetworkImageRequest("https://img.example/$id", emptyMap()),
            order, true, false, connect, "Card $id")

    @Test
    fun `the list offers ordering and connecting when one of its cards does`() {
        val none = ChargingCardOverview(listOf(card("a"), card("b")))
        assertFalse(none.showPrimaryAction())
        assertFalse(none.showSecondaryAction())

        val some = ChargingCardOverview(listOf(card("a"), card("b", order = true), card("c", connect = true)))
        assertTrue(some.showPrimaryAction())
        assertTrue(some.showSecondaryAction())
    }

    @Test
    fun `a card's buttons switch it by its state or connect it by its number`() {
        val sent = mutableListOf<Any?>()
        val inactive = card("b", active = false)
        ConfigEditAction({ sent += it }, inactive, 0)()
        ConfigEditAction({ sent += it }, inactive, 1)()
        assertEquals(listOf(OnActivateDeactivateCtaClick(false, "b"), OnConnectToContractCtaClick("NUM-b")), sent)
    }
}

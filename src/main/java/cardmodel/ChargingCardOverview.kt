package cardmodel

import app.zendavo.ZendaVoOverviewItem
import state.CardActionsState

/**
 * The charging cards of one type as the card list screen shows them (app.ui.components2.ZendaVoKt): the [cards] in
 * order, and the two actions under the list: ordering a new card when a card offers it
 * ([ZendaVoOverviewItem.isOrderNewCardCtaVisible]) and connecting a card to a contract when one can be
 * ([ZendaVoOverviewItem.canConnectToContract]).
 */
data class ChargingCardOverview(val cards: List<ZendaVoOverviewItem>) : CardActionsState {
    override fun showPrimaryAction(): Boolean = cards.any { it.isOrderNewCardCtaVisible }
    override fun showSecondaryAction(): Boolean = cards.any { it.canConnectToContract }
}

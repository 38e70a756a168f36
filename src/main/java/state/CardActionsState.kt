package state

/**
 * Which of the charging card list's two actions show under the list (app.ui.components2.ZendaVoKt's top slot reads
 * the list's last content as this): the primary action (ordering a new card) and the secondary one (connecting a card
 * to a contract).
 */
interface CardActionsState {
    fun showPrimaryAction(): Boolean
    fun showSecondaryAction(): Boolean
}

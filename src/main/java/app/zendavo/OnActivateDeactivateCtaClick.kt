/*
 * Event asking to activate (isActive true) or deactivate a card.
 */
package app.zendavo

data class OnActivateDeactivateCtaClick(
    val isActive: Boolean,
    val zendaVoId: String,
) : ZendaVoEvent()

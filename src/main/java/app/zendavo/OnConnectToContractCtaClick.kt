/*
 * Event asking to connect the card with this number to a contract.
 */
package app.zendavo

data class OnConnectToContractCtaClick(
    val zendaVoNumber: String,
) : ZendaVoEvent()

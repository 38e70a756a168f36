package charging.cards

/**
 * The card list response under the name that the card screens use.
 */
typealias ZenreDorResponse = ZendaVoResponse

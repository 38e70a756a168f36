package app.zendavo.order

/**
 * What the card order screen sends its view model: an edit of one address field or one of the
 * screen's commands.
 */
sealed interface OrderZendaVoEvent

/** The order screen's commands, matched by equality. */
enum class OrderZendaVoCommand : OrderZendaVoEvent {
    /** Sends the entered address with the order. */
    SUBMIT,

    /** Loads the address forms (the countries) when none are loaded yet. */
    LOAD,
}

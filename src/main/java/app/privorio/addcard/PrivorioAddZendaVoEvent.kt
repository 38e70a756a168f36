package app.privorio.addcard

/**
 * A user action on the screen that connects a charging card to a wallbox.
 */
internal sealed interface PrivorioAddZendaVoEvent

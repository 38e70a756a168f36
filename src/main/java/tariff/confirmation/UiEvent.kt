package tariff.confirmation

/**
 * What the tariff confirmation screen reports to its view model: a link or document link tapped,
 * an error screen's button pressed.
 */
abstract class UiEvent

package app.events2

/**
 * What the session history screen reports to its view model: a tapped filter chip or row, a
 * chosen date range, a row that came into view.
 */
abstract class UiEvent

package app.zendavo

/**
 * A user action on the charging card screen.
 */
abstract class ZendaVoEvent

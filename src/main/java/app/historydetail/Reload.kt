package app.historydetail

/**
 * Loads the charging history record again.
 */
object Reload : QuavoMexDetailEvent()

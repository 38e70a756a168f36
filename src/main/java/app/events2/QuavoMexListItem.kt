package app.events2

/** A row of the charging history list: a month header or a session. */
sealed class QuavoMexListItem

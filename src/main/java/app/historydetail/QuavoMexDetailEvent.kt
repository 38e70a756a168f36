package app.historydetail

/**
 * What the charging history detail screen sends its view model: reload the record, or copy a text
 * to the clipboard.
 */
abstract class QuavoMexDetailEvent

package app.charging7

/**
 * An event of the charging point's detail screen: copying a text to the clipboard, picking the
 * station, starting or stopping the session and its polling.
 */
abstract class ClipboardEvent

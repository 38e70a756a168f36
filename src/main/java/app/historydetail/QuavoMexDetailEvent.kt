package app.historydetail

import app.welvivia.detail.OnCopyToClipboard

/**
 * What the charging history detail screen sends its view model: reload the record, or copy a text
 * to the clipboard.
 */
abstract class QuavoMexDetailEvent {
    /** The events under the names the detail screen sends them by. */
    companion object {
        /** Copies the charging session's id (the whole id, not the shortened text in the row). */
        @Suppress("FunctionName")
        fun CopySessionId(chargingSessionId: String): QuavoMexDetailEvent = OnCopyToClipboard(chargingSessionId)

        /** The error state's retry: loads the record again. */
        val Retry: QuavoMexDetailEvent
            get() = Reload
    }
}

/*
 * Copies each read-only trip event into the clipboard, suspending while the event flow is
 * collected.
 */
package app.trip.sync

import android.content.ClipboardManager
import app.clipboard.ClipboardData
import app.clipboard.setText

suspend fun TripWrapper.copyToClipboardCollector(
    clipboardManager: ClipboardManager
) {
    trip.readOnlyEvents.collect {
            clipboardManager.setText(it as ClipboardData)
    }
}

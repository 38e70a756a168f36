package app.trip.sync

import android.content.ClipboardManager

suspend fun TripWrapper.copyToClipboardCollector(
    clipboardManager: ClipboardManager
) {
    // Suspends while the flow runs; each new value replaces the clipboard text.
    trip.readOnlyEvents.collect {
            clipboardManager.setText(it as CharSequence?)
    }
}

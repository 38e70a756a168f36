package app.map.search

import app.state5.Listener

/**
 * State of the speech search's microphone button: whether a recording is running, and whether
 * speech search is offered at all.
 */
data class CardSpec(
    val isListening: Boolean = false,
    val isEnabled: Boolean = false,
) : Listener {
    /** The button pulses while the recording runs. */
    val isRecording: Boolean get() = isListening

    /** The button shows only while speech search is offered. */
    val isAvailable: Boolean get() = isEnabled
}

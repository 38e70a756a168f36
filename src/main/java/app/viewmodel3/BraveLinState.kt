package app.viewmodel3

import app.media.playback.EventData
import app.state5.Listener

/** The player screen's state: the media source it plays, none until a play request came. */
data class BraveLinState(val mediaSource: EventData?) : Listener

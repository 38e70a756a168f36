package app.media.playback

/** A media source that the player plays: the address of the video. */
data class EventData(val url: String)

package app.media.playback

/** The request to play a media source, as the player's event sink takes it. */
typealias PlayAction = Play

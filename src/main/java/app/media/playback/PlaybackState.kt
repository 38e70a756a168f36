package app.media.playback

/**
 * Whether the media player can take a source: NotReady until it is set up, Ready while it plays
 * sources, Released once it is freed.
 */
enum class PlaybackState {
    NotReady,
    Ready,
    Released,
}

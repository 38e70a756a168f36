/*
 * Play request carrying the EventData used as its media source.
 */
package app.media.playback

data class Play(val mediaSource: EventData)

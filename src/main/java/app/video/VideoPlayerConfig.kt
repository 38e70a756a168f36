/*
 * Groups playback options; overlay has no default and must always be supplied.
 */
package app.video

data class VideoPlayerConfig(
    val autoPlay: Boolean = false,
    val soundOn: Boolean = false,
    val fadingOverlay: Boolean = false,
    val overlay: Function3<*, *, *, *>,
    val repeatMode: Int = 0
)

package map.overlay

/**
 * Zoom level the map is asked to show.
 */
data class Zoom(val level: Float) {
    companion object {
        @JvmField
        val DEFAULT = Zoom(0f)
    }
}

package map.overlay

/**
 * Draw order of markers: TOP markers lie above BOTTOM ones.
 */
enum class OverlayLayer {
    TOP,
    BOTTOM
}

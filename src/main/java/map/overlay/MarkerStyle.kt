package map.overlay

/**
 * Colour of a marker's badge.
 */
enum class MarkerStyle {
    Primary,
    Alternative
}

package app.battery

/**
 * The edge of the content that a fading gradient starts from: the top, or the bottom (the
 * gradient then ends at the bottom edge).
 */
enum class GradientDirection {
    Top,
    Bottom,
}

/** The gradient's edge under the name the edge gradient drawer uses. */
typealias GradientEdge = GradientDirection

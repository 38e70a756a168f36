package obstacles

/** A point of the touch surface, in the surface's own units. */
data class GridPoint(val x: Float, val y: Float)

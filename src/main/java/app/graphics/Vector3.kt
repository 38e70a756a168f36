package app.graphics

/**
 * A point or direction in the 3D scene (x, y, z), as the 2D helpers build it from a plane point
 * and a height.
 */
data class Vector3(val x: Float, val y: Float, val z: Float)

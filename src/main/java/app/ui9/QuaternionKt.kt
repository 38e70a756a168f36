/*
 * Declares an abstract positioning hook and a helper that scales a quaternion's four components to
 * unit length.
 */
package app.ui9

import app.flags.Tuple
import app.quaternion.QuaternionValue
import kotlin.math.sqrt

abstract class Positionable {
    abstract fun setPosition(tuple: Tuple, x: Float, y: Float)
}

/**
 * Normalizes the quaternion to unit length.
 */
fun normalize(q: QuaternionValue): QuaternionValue {
    val a = q.a
    val b = q.b
    val c = q.c
    val d = q.d
    // A zero quaternion makes the scale infinite and every component NaN.
    val scale = 1.0f / sqrt(a * a + b * b + c * c + d * d)
    return QuaternionValue(a * scale, b * scale, c * scale, d * scale)
}

package app.quaternion

/** A rotation as a quaternion: [a] is the real part, [b], [c] and [d] the imaginary ones. */
data class QuaternionValue(
    val a: Float,
    val b: Float,
    val c: Float,
    val d: Float,
)

// Stand-in for Filament's utils.Manipulator (com.google.android.filament.utils), which Maven Central
// does not serve: the camera manipulator that the car scene's gestures drive. It keeps the home
// position, target, speeds and mode that the builder was given.
package com.google.android.filament.utils

class Manipulator private constructor(
    val mode: Mode,
    val orbitHomePosition: FloatArray,
    val targetPosition: FloatArray,
    val orbitSpeed: FloatArray,
    val zoomSpeed: Float,
) {
    enum class Mode { ORBIT, MAP, FREE_FLIGHT }

    class Builder {
        private val home = floatArrayOf(0f, 0f, 1f)
        private val target = floatArrayOf(0f, 0f, 0f)
        private val orbit = floatArrayOf(0.01f, 0.01f)
        private var zoom = 0.01f

        fun orbitHomePosition(x: Float, y: Float, z: Float): Builder = apply { home[0] = x; home[1] = y; home[2] = z }

        fun targetPosition(x: Float, y: Float, z: Float): Builder = apply { target[0] = x; target[1] = y; target[2] = z }

        fun orbitSpeed(x: Float, y: Float): Builder = apply { orbit[0] = x; orbit[1] = y }

        fun zoomSpeed(speed: Float): Builder = apply { zoom = speed }

        fun build(mode: Mode): Manipulator = Manipulator(mode, home.copyOf(), target.copyOf(), orbit.copyOf(), zoom)
    }
}

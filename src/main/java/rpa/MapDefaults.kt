package rpa

import geometry.Bounds

/** The parking scene's defaults: its reference point is the origin of the ground plane. */
object MapDefaults {
    val defaultBounds: Bounds get() = Bounds()
}

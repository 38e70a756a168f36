package rpa

import com.google.android.filament.utils.Float3

/** The parking scene's defaults: its reference point is the origin of the ground plane. */
object MapDefaults {
    val defaultBounds: Float3 get() = Float3()
}

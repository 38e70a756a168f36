package app.screens2

import app.climate4.SeatState as ClimateState
import geometry.Point2 as Point2d
import app.graphics.Vector3

// Rotates the point by 90 degrees and uses the given value as third component
fun Point2d.mirroredOffset(z: Float): Vector3 = Vector3(-y.toFloat(), x.toFloat(), z)

/**
 * Disabled has no on/off value and maps to null.
 */
fun ClimateState.toBooleanOrNull() : Boolean? = when (this) {
    ClimateState.Active -> true
    ClimateState.Inactive -> false
    ClimateState.Disabled -> null
}

/**
 * Toggles between Active and Inactive; Disabled never changes.
 */
fun ClimateState.next() = when (this) {
    ClimateState.Active -> ClimateState.Inactive
    ClimateState.Inactive -> ClimateState.Active
    ClimateState.Disabled -> ClimateState.Disabled
}

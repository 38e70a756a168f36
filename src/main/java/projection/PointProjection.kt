package projection

import com.google.android.filament.utils.Float3
import geometry.Point2

/**
 * The vehicle-plane point as a scene point at height [z], mirrored across the x axis (the vehicle's
 * y to the left becomes the scene's y the other way).
 */
fun Point2.toMirroredPoint(z: Float): Float3 = Float3(x.toFloat(), -y.toFloat(), z)

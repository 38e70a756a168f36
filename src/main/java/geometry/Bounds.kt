package geometry

/**
 * A point of the 3D parking scene (x and y on the ground plane, z the height), in the floats that
 * the scene's vertex buffers take: Filament's math vector.
 */
typealias Bounds = com.google.android.filament.utils.Float3

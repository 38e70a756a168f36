/*
 * Holds the slider's currently chosen closed float range.
 */
package app.parking3

data class SliderState(
    val currentRange: ClosedFloatingPointRange<Float>
)

/*
 * Holds a pin list with zoom, first-pin-selection and my-car flags.
 */
package flow

internal data class Pins(
    val pins: List<*>,
    val shouldZoom: Boolean,
    val selectFirstPin: Boolean,
    val isMyCarSelected: Boolean
)

/*
 * Wraps a MutableFloatState as an untyped callback that stores either a Float or a layout's root
 * x-position.
 */
package app.batterycharging

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class FloatStateSetter(
    private val state: MutableFloatState,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 and 1 need a Float, and every other kind needs LayoutCoordinates; a wrong type
        // makes the cast throw.
        when (kind) {
            0 -> state.floatValue = value as Float
            1 -> state.floatValue = value as Float
            else -> state.floatValue = (value as LayoutCoordinates).positionInRoot().x
        }
    }
}

/*
 * Draws a press highlight as an IndicationInstance, and the suppression lets this deprecated
 * interface be implemented. isPressed is read inside drawIndication, so each redraw shows the
 * overlay only while that state is true.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.textfield

import androidx.compose.foundation.IndicationInstance
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Fills the node with [color] while pressed, beneath its content. */
class PressOverlay(val color: Color, val isPressed: State<Boolean>) : IndicationInstance {
    override fun ContentDrawScope.drawIndication() {
        if (isPressed.value) {
            drawRect(color = color, size = size)
        }
        drawContent()
    }
}

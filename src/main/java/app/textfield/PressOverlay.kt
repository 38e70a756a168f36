package app.textfield

import androidx.compose.runtime.State
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Fills the node with [color] while pressed, beneath its content. */
class PressOverlay(val color: Color, val isPressed: State<Boolean>) : DrawModifier {
    /**
     * The rect is drawn before drawContent so the content stays on top. Reading the State here
     * redraws only when the press changes.
     */
    override fun ContentDrawScope.draw() {
        if (isPressed.value) {
            drawRect(color = color, size = size)
        }
        drawContent()
    }
}

/*
 * Immutable text style in which only color is required and every other property defaults to null.
 */
package text.style

import androidx.glance.unit.ColorProvider as Color
import androidx.compose.ui.unit.TextUnit as TextUnitValue
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign

data class TextStyle2(
    val color: Color,
    val fontSize: TextUnitValue? = null,
    val fontWeight: FontWeight? = null,
    val fontStyle: Any? = null,
    val textDecoration: Any? = null,
    val textAlign: TextAlign? = null,
    val fontFamily: Any? = null
) {
    /**
     * The output starts with "TextStyle(" rather than the class's own name, and it lists all seven
     * properties in declaration order.
     */
    override fun toString(): String =
        "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight, fontStyle=$fontStyle, " +
            "textDecoration=$textDecoration, textAlign=$textAlign, fontFamily=$fontFamily)"
}

package app.battery

import androidx.compose.ui.text.TextStyle

// Picks a text style by index; indices 0 and 1 share the first style.
class SlotPicker(
    val l0: TextStyle, val l1: TextStyle,
    val r0: TextStyle, val r1: TextStyle,
    val s0: TextStyle, val s1: TextStyle
) : (Int, TextStyle) -> TextStyle {
    /**
     * Indices 0 and 1 both map to l0, and any index of 6 or more, or a negative one, maps to s1;
     * the slot argument is never read.
     */
    override fun invoke(idx: Int, slot: TextStyle): TextStyle = when (idx) {
        0, 1 -> l0; 2 -> l1; 3 -> r0; 4 -> r1; 5 -> s0; else -> s1
    }
}

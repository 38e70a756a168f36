package app.layout2

import G0.c_2
import Z0.V_2
import app.ui9.C4_2
import ui.unit.l_2

/**
 * Cross axis alignment backed by a vertical alignment.
 */
class VerticalCrossAlignment(val vertical: c_2) : C4_2() {

    /**
     * Aligns a zero-sized item within size. layoutDirection, placeable and alignmentLinePosition
     * are all ignored.
     */
    override fun c(size: Int, layoutDirection: l_2, placeable: V_2, alignmentLinePosition: Int): Int {
        return vertical.a(0, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalCrossAlignment) {
            return false
        }
        if (vertical != other.vertical) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return vertical.a.hashCode()
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}

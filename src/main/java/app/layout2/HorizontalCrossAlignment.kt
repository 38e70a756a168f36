package app.layout2

import G0.b_2
import Z0.V_2
import app.ui9.C4_2
import ui.unit.l_2

class HorizontalCrossAlignment(val horizontal: b_2) : C4_2() {

    /**
     * The item is aligned as if it had zero size, so placeable and alignmentLinePosition play no
     * part; only size and layoutDirection matter.
     */
    override fun c(size: Int, layoutDirection: l_2, placeable: V_2, alignmentLinePosition: Int): Int {
        return horizontal.a(0, size, layoutDirection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalCrossAlignment) {
            return false
        }
        if (horizontal != other.horizontal) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return horizontal.a.hashCode()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}

package app.layout2

import ui.unit.b_2
import ui.unit.l_2

/**
 * Difference of two [Insets], clamped at zero on every side.
 */
class IntrinsicDifference(
    val first: Insets,
    val second: Insets
) : Insets {

    override fun top(density: b_2): Int {
        // Each side is clamped at 0: a top of 4 minus 10 gives 0, not -6.
        return (first.top(density) - second.top(density)).run { if (this < 0) 0 else this }
    }

    override fun left(density: b_2, layoutDirection: l_2): Int {
        return (first.left(density, layoutDirection) - second.left(density, layoutDirection)).run { if (this < 0) 0 else this }
    }

    override fun bottom(density: b_2): Int {
        return (first.bottom(density) - second.bottom(density)).run { if (this < 0) 0 else this }
    }

    override fun right(density: b_2, layoutDirection: l_2): Int {
        return (first.right(density, layoutDirection) - second.right(density, layoutDirection)).run { if (this < 0) 0 else this }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(other !is IntrinsicDifference){
            return false
        }

        // Order matters: (a - b) and (b - a) are not equal.
        return other.first == this.first && other.second == this.second
    }

    override fun hashCode(): Int {
        // Combines both operand hashes, weighting first by 31, so swapped operands usually hash
        // differently.
        return (first.hashCode() * 31) + second.hashCode()
    }

    override fun toString(): String {
        return "($first - $second)"
    }
}

/*
 * Glance modifier element carrying six padding dimensions: left, start, top, right, end and
 * bottom. Equality covers all six.
 */
package app.layout

import androidx.glance.GlanceModifier

class PaddingModifier(
    val left: PaddingDimension,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension,
    val end: PaddingDimension,
    val bottom: PaddingDimension
) : GlanceModifier.Element {
    /**
     * The four-argument form sets left and right to zero-dp dimensions with no ids, so only start,
     * top, end and bottom carry padding.
     */
    constructor(
        start: PaddingDimension,
        top: PaddingDimension,
        end: PaddingDimension,
        bottom: PaddingDimension
    ) : this(PaddingDimension(), start, top, PaddingDimension(), end, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingModifier) return false
        if (left != other.left) return false
        if (start != other.start) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (end != other.end) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Folds the six dimensions with multiplier 31 in constructor order. These are the same fields
     * equals checks, so equal modifiers hash alike.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingModifier(left=$left, start=$start, top=$top, right=$right, end=$end, bottom=$bottom)"
    }
}

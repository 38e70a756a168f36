/*
 * Holds a padding amount as a fixed dp part plus a list of resource ids, compared by value.
 */
package app.layout

import androidx.compose.ui.unit.Dp

class PaddingDimension(val dp: Dp = Dp(0f), val resourceIds: List<Int> = emptyList()) {
    /**
     * Adds the dp values and joins the id lists in order, so 4dp with [x] plus 2dp with [y] gives
     * 6dp with [x, y]; duplicate ids are kept.
     */
    operator fun plus(other: PaddingDimension): PaddingDimension{
        return PaddingDimension(this.dp + other.dp, this.resourceIds + other.resourceIds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingDimension) return false

        if (!(dp == other.dp)) return false
        if (resourceIds != other.resourceIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dp.hashCode()
        result = 31 * result + resourceIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingDimension(dp=$dp, resourceIds=$resourceIds)"
    }
}

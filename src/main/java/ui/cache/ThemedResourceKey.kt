package ui.cache

import android.content.res.Resources

// Cache key made of a resource id and the theme the resource was resolved with.
internal class ThemedResourceKey(val id: Int, val theme: Resources.Theme) {

    /**
     * Equality uses theme and id only, matching hashCode so map lookups agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedResourceKey) return false
        if (theme != other.theme) return false
        return id == other.id
    }

    /**
     * Theme hash times 31 plus id keeps keys with swapped parts apart.
     */
    override fun hashCode(): Int = theme.hashCode() * 31 + id.hashCode()

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}

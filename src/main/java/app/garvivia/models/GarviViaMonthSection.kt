/*
 * Serializable model of one titled month section and its entries. Equality and hash use the title
 * and the entry list, so list order and each entry's value equality both count.
 */
package app.garvivia.models

import kotlinx.serialization.Serializable

/** データの月ごとのセクションを表します **/
@Serializable
class GarviViaMonthSection(
    val title: String, val entries: List<GarviViaEntry>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarviViaMonthSection) return false
        if (title != other.title) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarviViaMonthSection(title=$title, entries=$entries)"
    }
}

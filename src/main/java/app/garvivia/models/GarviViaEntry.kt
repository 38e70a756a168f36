/*
 * Serializable model of one row: an id, title, subtitle, two optional values and a charging type.
 * It is compared and hashed by value over all six fields.
 */
package app.garvivia.models

import kotlinx.serialization.Serializable
import app.garvivia.ChargingType

/** データの単一行を表します **/
@Serializable
class GarviViaEntry(
    val id: String,
    val title: String,
    val subtitle: String,
    val primaryValue: String? = null,
    val secondaryValue: String? = null,
    val chargingType: ChargingType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarviViaEntry) return false
        // Fields are compared with ==, so two null optional values count as equal.
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (primaryValue != other.primaryValue) return false
        if (secondaryValue != other.secondaryValue) return false
        if (chargingType != other.chargingType) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the six field hashes with multiplier 31 in declaration order, and a null optional
        // value adds 0. Equal entries therefore always hash alike, matching equals.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (primaryValue?.hashCode() ?: 0)
        result = 31 * result + (secondaryValue?.hashCode() ?: 0)
        result = 31 * result + chargingType.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarviViaEntry(id=$id, title=$title, subtitle=$subtitle, primaryValue=$primaryValue, secondaryValue=$secondaryValue, chargingType=$chargingType)"
    }
}

/*
 * Serializable top-level model: an optional disclaimer plus the month sections, compared by value.
 */
package app.garvivia.models

import kotlinx.serialization.Serializable

@Serializable
class GarviViaResponse(
    val disclaimer: String? = null, val monthSections: List<GarviViaMonthSection>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarviViaResponse) return false
        if (disclaimer != other.disclaimer) return false
        if (monthSections != other.monthSections) return false
        return true
    }

    override fun hashCode(): Int {
        // A null disclaimer hashes as 0 before the sections' hash is mixed in with multiplier 31.
        var result = disclaimer?.hashCode() ?: 0
        result = 31 * result + monthSections.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarviViaResponse(disclaimer=$disclaimer, monthSections=$monthSections)"
    }
}

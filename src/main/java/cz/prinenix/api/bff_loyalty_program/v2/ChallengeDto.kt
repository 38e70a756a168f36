/*
 * Holds one challenge. Moshi's @Json annotation binds each property to the JSON key of the same
 * name. Thirteen properties are non-nullable and must be given; the last five are nullable and
 * default to null, so a constructor call may leave them out. The hand-written equals, hashCode and
 * toString each walk the same eighteen properties in declaration order. A property added to the
 * constructor must also be added to all three, or equality and hashing fall out of step.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class ChallengeDto (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "type")
    val type: kotlin.String,

    @Json(name = "status")
    val status: kotlin.String,

    @Json(name = "enrollmentRequired")
    val enrollmentRequired: kotlin.Boolean,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "description")
    val description: kotlin.String,

    @Json(name = "detailedDescription")
    val detailedDescription: kotlin.String,

    @Json(name = "points")
    val points: kotlin.Int,

    @Json(name = "imageUrl")
    val imageUrl: kotlin.String,

    @Json(name = "highlighted")
    val highlighted: kotlin.Boolean,

    @Json(name = "displayImage")
    val displayImage: kotlin.Boolean,

    @Json(name = "totalActivities")
    val totalActivities: kotlin.Int,

    @Json(name = "completedActivities")
    val completedActivities: kotlin.Int,

    @Json(name = "endsAt")
    val endsAt: java.time.OffsetDateTime? = null,

    @Json(name = "completedAt")
    val completedAt: java.time.OffsetDateTime? = null,

    @Json(name = "vin")
    val vin: kotlin.String? = null,

    @Json(name = "vehicleName")
    val vehicleName: kotlin.String? = null,

    @Json(name = "showEligibilityHint")
    val showEligibilityHint: kotlin.Boolean? = null

) 
{
    /**
     * Two challenges are equal only when all eighteen properties match. An instance compared with
     * itself returns true at once, and null or any other type gives false.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ChallengeDto) {
            return false
        }

        // Nullable properties compare with ==, so null equals only null, and a null
        // showEligibilityHint is not equal to false. endsAt and completedAt use
        // OffsetDateTime.equals, which compares both the local date-time and the offset, so the
        // same instant written with different offsets counts as different.
        return this.id == other.id &&
                this.type == other.type &&
                this.status == other.status &&
                this.enrollmentRequired == other.enrollmentRequired &&
                this.name == other.name &&
                this.description == other.description &&
                this.detailedDescription == other.detailedDescription &&
                this.points == other.points &&
                this.imageUrl == other.imageUrl &&
                this.highlighted == other.highlighted &&
                this.displayImage == other.displayImage &&
                this.totalActivities == other.totalActivities &&
                this.completedActivities == other.completedActivities &&
                this.endsAt == other.endsAt &&
                this.completedAt == other.completedAt &&
                this.vin == other.vin &&
                this.vehicleName == other.vehicleName &&
                this.showEligibilityHint == other.showEligibilityHint
    }

    /**
     * Folds each property's hash into result by multiplying by 31 and adding, in the same order
     * equals checks them, so instances equal under equals hash alike. For two fields a and b the
     * result is 31 * a.hashCode() + b.hashCode(), and Int overflow simply wraps.
     */
    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + enrollmentRequired.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + detailedDescription.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + displayImage.hashCode()
        result = 31 * result + totalActivities.hashCode()
        result = 31 * result + completedActivities.hashCode()
        // A null optional property adds 0 instead of calling hashCode on null.
        result = 31 * result + (endsAt?.hashCode() ?: 0)
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        result = 31 * result + (vin?.hashCode() ?: 0)
        result = 31 * result + (vehicleName?.hashCode() ?: 0)
        result = 31 * result + (showEligibilityHint?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property as name=value in declaration order, and absent optional properties
     * print as null.
     */
    override fun toString(): String {
        return "ChallengeDto(" +
                "id=$id, " +
                "type=$type, " +
                "status=$status, " +
                "enrollmentRequired=$enrollmentRequired, " +
                "name=$name, " +
                "description=$description, " +
                "detailedDescription=$detailedDescription, " +
                "points=$points, " +
                "imageUrl=$imageUrl, " +
                "highlighted=$highlighted, " +
                "displayImage=$displayImage, " +
                "totalActivities=$totalActivities, " +
                "completedActivities=$completedActivities, " +
                "endsAt=$endsAt, " +
                "completedAt=$completedAt, " +
                "vin=$vin, " +
                "vehicleName=$vehicleName, " +
                "showEligibilityHint=$showEligibilityHint" +
                ")"
    }

}

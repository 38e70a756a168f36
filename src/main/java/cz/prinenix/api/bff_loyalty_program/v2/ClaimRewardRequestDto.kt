/*
 * Holds a reward id, a dealer id, a preferred pick-up date, a nested CustomerInformationDto and
 * optional notes under matching JSON keys. Only additionalNotes may be null, and it defaults to
 * null; the other four properties must be supplied when the object is built.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class ClaimRewardRequestDto (

    @Json(name = "rewardId")
    val rewardId: kotlin.String,

    @Json(name = "dealerId")
    val dealerId: kotlin.String,

    @Json(name = "preferredPickUpDate")
    val preferredPickUpDate: java.time.LocalDate,

    @Json(name = "customerInformation")
    val customerInformation: CustomerInformationDto,

    @Json(name = "additionalNotes")
    val additionalNotes: kotlin.String? = null

) 
{
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ClaimRewardRequestDto) {
            return false
        }

        // customerInformation compares through CustomerInformationDto.equals, and
        // preferredPickUpDate compares through LocalDate.equals, which matches on year, month and
        // day only.
        return this.rewardId == other.rewardId &&
                this.dealerId == other.dealerId &&
                this.preferredPickUpDate == other.preferredPickUpDate &&
                this.customerInformation == other.customerInformation &&
                this.additionalNotes == other.additionalNotes
    }

    /**
     * Uses the same multiply-by-31 fold over the fields that equals checks, in the same order, so
     * a change to one must be mirrored in the other. A null additionalNotes adds 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = rewardId.hashCode()
        result = 31 * result + dealerId.hashCode()
        result = 31 * result + preferredPickUpDate.hashCode()
        result = 31 * result + customerInformation.hashCode()
        result = 31 * result + (additionalNotes?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all five properties as name=value, including the nested customerInformation's own
     * text form.
     */
    override fun toString(): String {
        return "ClaimRewardRequestDto(" +
                "rewardId=$rewardId, " +
                "dealerId=$dealerId, " +
                "preferredPickUpDate=$preferredPickUpDate, " +
                "customerInformation=$customerInformation, " +
                "additionalNotes=$additionalNotes" +
                ")"
    }

}

/*
 * Wraps one vin string under the JSON key vin. equals, hashCode and toString all depend only on
 * that string, so two instances with the same vin are equal and hash alike.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class ChallengeEnrollmentRequestDto (

    @Json(name = "vin")
    val vin: kotlin.String

) 
{
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ChallengeEnrollmentRequestDto) {
            return false
        }

        return this.vin == other.vin
    }

    override fun hashCode(): kotlin.Int {
        return vin.hashCode()
    }

    override fun toString(): String {
        return "ChallengeEnrollmentRequestDto(" +
                "vin=$vin" +
                ")"
    }

}

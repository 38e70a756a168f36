/*
 * Groups a point balance, a daily check-in flag, a list of ChallengeDto and an optional
 * DailyCheckInChallengeDto under matching JSON keys. Equality and hashing run over the four
 * properties in the same order and delegate to the nested types' own equals and hashCode.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class ChallengesDto (

    @Json(name = "accountPointBalance")
    val accountPointBalance: kotlin.Int,

    @Json(name = "dailyCheckInCollected")
    val dailyCheckInCollected: kotlin.Boolean,

    @Json(name = "challenges")
    val challenges: kotlin.collections.List<ChallengeDto>,

    @Json(name = "dailyCheckInChallenge")
    val dailyCheckInChallenge: DailyCheckInChallengeDto? = null

) 
{
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ChallengesDto) {
            return false
        }

        // challenges compares with List.equals, which is order-sensitive and calls
        // ChallengeDto.equals on each pair of elements, so the same challenges in a different
        // order make two instances unequal.
        return this.accountPointBalance == other.accountPointBalance &&
                this.dailyCheckInCollected == other.dailyCheckInCollected &&
                this.challenges == other.challenges &&
                this.dailyCheckInChallenge == other.dailyCheckInChallenge
    }

    override fun hashCode(): kotlin.Int {
        var result = accountPointBalance.hashCode()
        result = 31 * result + dailyCheckInCollected.hashCode()
        result = 31 * result + challenges.hashCode()
        // A null dailyCheckInChallenge adds 0 rather than calling hashCode on null.
        result = 31 * result + (dailyCheckInChallenge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChallengesDto(" +
                "accountPointBalance=$accountPointBalance, " +
                "dailyCheckInCollected=$dailyCheckInCollected, " +
                "challenges=$challenges, " +
                "dailyCheckInChallenge=$dailyCheckInChallenge" +
                ")"
    }

}

/*
 * Carries reward and dealer IDs, a preferred pickup date with no time part, customer details and
 * optional notes.
 */
package rewards

import java.time.LocalDate

data class ClaimRewardRequest(
    val rewardId: String,
    val dealerId: String,
    val preferredPickupDate: LocalDate,
    val customer: Customer,
    val additionalNotes: String?
)

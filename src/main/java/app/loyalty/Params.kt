/*
 * Holds the inputs of a reward claim; RewardSubmitFlow requires dealerId to be non-null.
 */
package app.loyalty

import java.time.LocalDate

data class Params(
    val rewardId: String,
    val dealerId: String?,
    val preferredPickupDate: LocalDate,
    val additionalNotes: String?
)

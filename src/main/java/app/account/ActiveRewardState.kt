/*
 * Holds an active reward's name, dealer, optional preview image, redemption page and status.
 */
package app.account

import java.net.URL

data class ActiveRewardState(
    @JvmField val id: String,
    val name: String,
    val dealer: DealerState,
    val previewImage: URL?,
    val redemptionPageUrl: String,
    val status: RewardStatus,
)

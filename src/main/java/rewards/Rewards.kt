/*
 * Groups the account's point balance with available, active and redeemed reward lists.
 */
package rewards

data class Rewards (
    val accountPointBalance: Int,
    val availableRewards: List<Any>,
    val activeRewards: List<Any>,
    val redeemedRewards: List<Any>
)

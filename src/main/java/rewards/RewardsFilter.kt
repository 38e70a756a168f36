package rewards

/** Which rewards the rewards screen lists: all of them or the redeemed ones. */
enum class RewardsFilter {
    AllRewards,
    Redeemed,
}

package app.loyalty

/** Which reward item to look up: by the member's id or by the item's unique name, in which list. */
data class ItemParams(
    val userId: String? = null,
    val uniqueRewardItemName: String? = null,
    val rewardsTab: RewardsTab,
)

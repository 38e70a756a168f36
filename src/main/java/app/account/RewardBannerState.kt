package app.account

/** A banner of the loyalty programme's rewards: its title and the message below it. */
data class RewardBannerState(
    val title: String,
    val message: String,
)

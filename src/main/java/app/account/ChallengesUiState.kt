package app.account

import app.state5.Listener

data class ChallengesUiState(
    val accountPointBalance: Int,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val isToBeCompletedChallengesExpanded: Boolean,
    val isAccomplishedChallengesExpanded: Boolean,
    val isChallengeStarting: Boolean,
    val inProgressChallenges: List<Any>,
    val toBeCompletedChallenges: List<Any>,
    val accomplishedChallenges: List<Any>,
    val dailyCheckInCollected: Boolean,
) : Listener {
    /** The accomplished section's expansion under the name the Java toggle (BadgeRefreshAction) reads. */
    @JvmField val expanded: Boolean = isAccomplishedChallengesExpanded

    /**
     * Initial state: the to-be-completed section is open and the accomplished section closed by
     * default. The balance is 0, nothing is refreshing or starting, and the daily check-in is not
     * collected. Only the loading flags, the first section's expansion and the three challenge
     * lists can be set. ChallengesUiState() with no arguments resolves here.
     */
    constructor(
        isLoading: Boolean = false,
        isDataUnavailable: Boolean = false,
        isToBeCompletedChallengesExpanded: Boolean = true,
        inProgressChallenges: List<Any> = emptyList(),
        toBeCompletedChallenges: List<Any> = emptyList(),
        accomplishedChallenges: List<Any> = emptyList(),
    ): this(
        accountPointBalance = 0,
        isLoading = isLoading,
        isRefreshing = false,
        isDataUnavailable = isDataUnavailable,
        isToBeCompletedChallengesExpanded = isToBeCompletedChallengesExpanded,
        isAccomplishedChallengesExpanded = false,
        isChallengeStarting = false,
        inProgressChallenges = inProgressChallenges,
        toBeCompletedChallenges = toBeCompletedChallenges,
        accomplishedChallenges = accomplishedChallenges,
        dailyCheckInCollected = false,
    )

    /**
     * Prints under the shared State(...) label, like the other state classes.
     */
    override fun toString(): String =
        "State(accountPointBalance=$accountPointBalance, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, " +
            "isToBeCompletedChallengesExpanded=$isToBeCompletedChallengesExpanded, " +
            "isAccomplishedChallengesExpanded=$isAccomplishedChallengesExpanded, " +
            "isChallengeStarting=$isChallengeStarting, inProgressChallenges=$inProgressChallenges, " +
            "toBeCompletedChallenges=$toBeCompletedChallenges, accomplishedChallenges=$accomplishedChallenges, " +
            "dailyCheckInCollected=$dailyCheckInCollected)"
}

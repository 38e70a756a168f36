/*
 * Holds the immutable state of a challenges screen: the point balance, loading, refresh and
 * no-data flags, the expansion of two sections, a challenge-starting flag, three challenge lists
 * and a daily check-in flag. Kotlin code replaces it through the data class copy, and Java code
 * uses the static copy with a bitmask. The secondary constructor builds the starting state. It
 * implements Listener, so it can be passed wherever a Listener is expected.
 */
package app.account

import app.state5.Listener

/**
 * Equality, hashCode and copy cover only these eleven constructor properties; expanded is declared
 * in the body, so it is left out of them and is recomputed from isAccomplishedChallengesExpanded
 * on each construction.
 */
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
     * Mask bits map in declaration order: 1 is accountPointBalance, 2 isLoading, 4 isRefreshing,
     * and so on up to 1024 for dailyCheckInCollected. For example, mask 1023 keeps every current
     * value except dailyCheckInCollected, so only that argument is used. A null list argument is
     * harmless when its bit is set, but with the bit clear the !! throws NullPointerException.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(
            state: ChallengesUiState, accountPointBalance: Int, isLoading: Boolean, isRefreshing: Boolean,
            isDataUnavailable: Boolean, isToBeCompletedChallengesExpanded: Boolean, isAccomplishedChallengesExpanded: Boolean,
            isChallengeStarting: Boolean, inProgressChallenges: List<Any>?, toBeCompletedChallenges: List<Any>?,
            accomplishedChallenges: List<Any>?, dailyCheckInCollected: Boolean, mask: Int,
        ): ChallengesUiState = state.copy(
            accountPointBalance = if ((mask and 1) != 0) state.accountPointBalance else accountPointBalance,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isRefreshing = if ((mask and 4) != 0) state.isRefreshing else isRefreshing,
            isDataUnavailable = if ((mask and 8) != 0) state.isDataUnavailable else isDataUnavailable,
            isToBeCompletedChallengesExpanded =
                if ((mask and 16) != 0) state.isToBeCompletedChallengesExpanded else isToBeCompletedChallengesExpanded,
            isAccomplishedChallengesExpanded =
                if ((mask and 32) != 0) state.isAccomplishedChallengesExpanded else isAccomplishedChallengesExpanded,
            isChallengeStarting = if ((mask and 64) != 0) state.isChallengeStarting else isChallengeStarting,
            inProgressChallenges = if ((mask and 128) != 0) state.inProgressChallenges else inProgressChallenges!!,
            toBeCompletedChallenges = if ((mask and 256) != 0) state.toBeCompletedChallenges else toBeCompletedChallenges!!,
            accomplishedChallenges = if ((mask and 512) != 0) state.accomplishedChallenges else accomplishedChallenges!!,
            dailyCheckInCollected = if ((mask and 1024) != 0) state.dailyCheckInCollected else dailyCheckInCollected,
        )
    }

    /**
     * Gives the starting state: balance 0, and refreshing, accomplished-expanded,
     * challenge-starting and check-in all false, while the to-be-completed section opens expanded
     * by default. The primary constructor has no defaults, so ChallengesUiState() with no
     * arguments resolves here.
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
     * Labels the output "State(" rather than the class name, and leaves out expanded.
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

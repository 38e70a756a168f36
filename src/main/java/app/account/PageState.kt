/*
 * Holds the immutable state of a rewards page: the point balance, loading, refresh and no-data
 * flags, active, available and redeemed reward lists, and the selected filter. The secondary
 * constructor builds the starting state. Two derived properties rename the loading and no-data
 * flags for the view.
 */
package app.account

import app.state5.Listener
import rewards.RewardsFilter

/**
 * Equality and copy cover only the eight constructor properties; isDisabled and isHeaderOnly are
 * recomputed on each read.
 */
internal data class PageState(
    val accountPointBalance: Int,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val activeRewards: List<Any>,
    val availableRewards: List<Any>,
    val redeemedRewards: List<Any>,
    val rewardsFilterState: RewardsFilter,
) : Listener {
    /**
     * Sets the balance to 0, refreshing to false, redeemed rewards to empty and the filter to
     * AllRewards. A call with no arguments resolves here and gives the empty starting state.
     */
    constructor(
        isLoading: Boolean = false,
        isDataUnavailable: Boolean = false,
        activeRewards: List<Any> = emptyList(),
        availableRewards: List<Any> = emptyList(),
    ): this(
        accountPointBalance = 0,
        isLoading = isLoading,
        isRefreshing = false,
        isDataUnavailable = isDataUnavailable,
        activeRewards = activeRewards,
        availableRewards = availableRewards,
        redeemedRewards = emptyList(),
        rewardsFilterState = RewardsFilter.AllRewards,
    )

    /** Pull to refresh is off while the first load runs. */
    val isDisabled: Boolean get() = isLoading

    /** Without data only the header shows (no reward lists). */
    val isHeaderOnly: Boolean get() = isDataUnavailable

    /**
     * Leaves out the derived isDisabled and isHeaderOnly.
     */
    override fun toString(): String =
        "State(accountPointBalance=$accountPointBalance, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, activeRewards=$activeRewards, " +
            "availableRewards=$availableRewards, redeemedRewards=$redeemedRewards, " +
            "rewardsFilterState=$rewardsFilterState)"
}

/*
 * Immutable badge screen state, which can narrow its categories to only the collected badges when
 * the Collected filter is selected.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener
import rewards.CategoryBadges

data class BadgeFilterState(
    val isRefreshing: Boolean,
    val error: ErrorInfo?,
    val showedError: Boolean,
    val isLoading: Boolean,
    val filter: BadgeFilter,
    val categoryBadges: List<CategoryBadges>
) : Listener {

    /**
     * Computed once at construction from the current filter and categories, so it always matches
     * this state. It is true when no category survives the filter.
     */
    val hasNoBadges: Boolean = filteredBadges.isEmpty()

    val filteredBadges: List<CategoryBadges>
        get() {
            // With any other filter, the categories are returned unchanged, including categories
            // that have no badges.
            if (filter != BadgeFilter.Collected) return categoryBadges
            // Keeps only the collected badges and sorts them by collectedAt, oldest first, with
            // null times first. For example, A at 5, B uncollected and C at 2 give [C, A].
            return categoryBadges.mapNotNull { categoryBadges ->
                val collectedBadges = categoryBadges.badges.filter { it.isCollected }.sortedWith { o1, o2 ->
                    compareValues(o1.collectedAt, o2.collectedAt)
                }
                when {
                    // A category with no collected badges is dropped from the list, not kept
                    // empty.
                    collectedBadges.isEmpty() -> null
                    else -> categoryBadges.copy(badges = collectedBadges)
                }
            }
        }

    override fun toString(): String =
        "State(isRefreshing=$isRefreshing, error=$error, showedError=$showedError, isLoading=$isLoading, " +
            "filter=$filter, categoryBadges=$categoryBadges)"
}

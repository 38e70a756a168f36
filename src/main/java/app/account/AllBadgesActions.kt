package app.account

import app.R

/** The all-badges screen's state under the name the screen gives it: the state of [AllBadgesViewModel]. */
typealias AllBadgesState = BadgeFilterState

/** The badge categories the screen lists: those of the selected filter. */
val BadgeFilterState.items: List<rewards.CategoryBadges> get() = filteredBadges

/** Whether the collected badges are listed (the header then tells of the collected ones). */
val BadgeFilterState.isCollected: Boolean get() = filter == BadgeFilter.Collected

/** The selected filter. */
val BadgeFilterState.selected: BadgeFilter get() = filter

/** The filter chip's label. */
val BadgeFilter.label: Int
    get() = when (this) {
        BadgeFilter.AllBadges -> R.string.badges_filter_all
        BadgeFilter.Collected -> R.string.badges_filter_collected
    }

/** A filter chip picked: the list shows that filter's badges. */
fun AllBadgesViewModel.onFilterSelected(filter: BadgeFilter) {
    setState(currentState().copy(filter = filter))
}

/** A pull to refresh: the badges' refresh runs again (as at the start; the stored badges stay observed). */
fun AllBadgesViewModel.onRefresh() {
    launch { ChargingViewModel2(this@onRefresh).run() }
}

/** The error shown is closed. */
fun AllBadgesViewModel.onErrorConsumed() {
    setState(currentState().copy(error = null, showedError = true))
}

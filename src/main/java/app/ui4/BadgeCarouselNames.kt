package app.ui4

import app.account.Badge
import app.account.BadgeUiState

// The badge carousel's names for the badge screen's state and badges.

/** The badge shown in detail (the pager follows it). */
val BadgeUiState.index: Int get() = currentBadgeIndex

/** Whether the left arrow is shown and enabled. */
val BadgeUiState.canGoLeft: Boolean get() = isLeftArrowVisible

/** Whether the right arrow is shown and enabled. */
val BadgeUiState.canGoRight: Boolean get() = isRightArrowVisible

/** Whether the loading overlay is drawn over the screen. */
val BadgeUiState.loading: Boolean get() = isLoading

/** The badges the carousel pages through: the collected ones. */
val BadgeUiState.badges: List<Badge> get() = collectedBadges

/** The badge's name, on its card and above its details. */
val Badge.name: String get() = title

/** The line under the description: when the badge was collected. */
val Badge.extra: String? get() = collectedAtText

/** The badge shown in detail, as the arrow actions name it. */
val BadgeUiState.selectedIndex: Int get() = currentBadgeIndex

/** The badges the arrows step through, as the arrow actions name them. */
val BadgeUiState.options: List<Badge> get() = collectedBadges

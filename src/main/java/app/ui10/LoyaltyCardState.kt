package app.ui10

import app.account.TabItems

// The settings' loyalty card (LoyaltyScreensKt2.LoyaltyContent) reads the programme overview's state (TabItems, as the
// overview view model fills it: DispatchingCollector kind 17) under these names.

/** The member's point balance. */
val TabItems.points: Int get() = loyaltyPoints

/**
 * The membership could not be told (the profile load failed with other than a client error, which leaves
 * isNotEnrolled unset); the card shows its "data unavailable" text. Only read once loading is over.
 */
val TabItems.isDataUnavailable: Boolean get() = isNotEnrolled == null

/** The programme's title, which the card's first visit shows and its points line names. */
val TabItems.earned: String get() = loyaltyProgramTitle

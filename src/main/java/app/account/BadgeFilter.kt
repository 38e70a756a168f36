package app.account

/** Which badges the all-badges screen lists: every badge, or only the collected ones. */
enum class BadgeFilter {
    AllBadges,
    Collected,
}

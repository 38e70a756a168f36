package app.settings

/**
 * What a rewards settings card shows: its [title] and [description], and the rewards of the
 * programme as numbered rows, the first [earnedRewards] of them earned (checked), then
 * [openRewards] still to earn.
 */
data class SettingsState(
    val title: String,
    val description: String?,
    val earnedRewards: Int,
    val openRewards: Int,
)

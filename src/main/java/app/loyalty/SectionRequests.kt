package app.loyalty

/** A section of the rewards screen whose data is asked for again (ChallengesRequester, ProfileRequester). */
enum class RewardSection { Profile, Challenges }

/** A request to refresh one [section] of the rewards data, sent on the repository's section events. */
data class StateRequest(val section: RewardSection)

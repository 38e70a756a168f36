package app.loyalty

import rewards.Challenges

/**
 * Asks the owner to refresh the challenges section.
 */
class ChallengesRequester(
    private val owner: RewardRepositoryImpl,
) {
    suspend fun request(challenges: Any?) {
        // The challenges value is ignored; only the section request is sent.
        owner.sectionEvents.send(StateRequest(RewardSection.Challenges))
    }
}

package app.loyalty

import app.session3.SessionController
import rewards.Challenges

/**
 * Asks the owner to refresh the challenges section.
 */
class ChallengesRequester(
    private val owner: SessionController,
) {
    /** From the challenges' load (VehicleSelectionLoader): the requests go to the challenges store it fills. */
    constructor(owner: Preferences) : this(owner.challenges as SessionController)

    /** From a challenge's enrolment: the requests go to the challenges store its challenges' load fills. */
    constructor(owner: RewardRepositoryImpl) : this(owner.labelSource.challenges as SessionController)

    suspend fun request(challenges: Any?) {
        // The challenges value is ignored; only the section request is sent.
        owner.sectionEvents.send(StateRequest(RewardSection.Challenges))
    }
}

package app.loyalty

import rewards.Profile
import app.session3.ClosingController

/**
 * Asks the owner to refresh the profile section.
 */
class ProfileRequester(
    private val owner: ClosingController,
) {
    /** From the profile's load (SelectedUserLoader): the requests go to the member store it fills. */
    constructor(owner: DownloadRepository) : this(owner.account as ClosingController)

    suspend fun request(profile: Profile) {
        // The profile argument is not read; only the section request is sent.
        owner.sectionEvents.send(StateRequest(RewardSection.Profile))
    }
}

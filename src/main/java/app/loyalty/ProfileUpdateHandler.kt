/*
 * Applies each profile result from SelectedUserLoader to the ClosingController's
 * ProfileStateHolder: state is set for every result and validity follows the outcome.
 */
package app.loyalty

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ProfileStateHolder
import rewards.Profile

class ProfileUpdateHandler(
    private val owner: ClosingController,
) {
    /** A result of the profile's request as the load hands it (SelectedUserLoader's onEach). */
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(result: Any?) = handle(result as UiEvent<Profile>)

    suspend fun handle(profile: UiEvent<Profile>) {
        val stateHolder = owner.stateHolder as ProfileStateHolder
        stateHolder.state.value = profile
        if (profile is SuccessResult) {
            // Closing takes the profile's tc only on success; a failed result leaves the earlier
            // closing in place.
            stateHolder.closing = profile.value.tc
            (stateHolder.tracker as ValidityTracker).markValid()
        } else {
            (stateHolder.tracker as ValidityTracker).markInvalid()
        }
    }
}

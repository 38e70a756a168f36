/*
 * Stores each challenges result from the vehicle load in the Preferences owner's
 * ChallengesStateHolder and marks that holder's tracker valid on a SuccessResult, invalid
 * otherwise.
 */
package app.loyalty

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ChallengesStateHolder
import rewards.Challenges

class ChallengesHandler(
    private val owner: Preferences,
) {
    /** A result of the challenges' request as the load hands it (VehicleSelectionLoader's onEach). */
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(result: Any?) = handle(result as UiEvent<Challenges>)

    suspend fun handle(challenges: UiEvent<Challenges>) {
        val stateHolder = owner.stateHolder as ChallengesStateHolder
        // The state is written before the tracker flips, even for failures, so the failed result
        // stays visible.
        stateHolder.state.value = challenges
        if (challenges is SuccessResult) {
            (stateHolder.tracker as ValidityTracker).markValid()
        } else {
            (stateHolder.tracker as ValidityTracker).markInvalid()
        }
    }
}

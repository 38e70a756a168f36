/*
 * Stores each incoming UI event as the reset controller's current state and updates the validity
 * tracker from that event's outcome.
 */
package app.loyalty

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ResetController

class RewardResultHandler(
   private val owner: BookmarkUseCase,
) {
   suspend operator fun invoke(data: UiEvent<*>)  {
       val resetController = owner.resetController as ResetController
       // Each event replaces the stored state.
       resetController.stateFlow.value = data
       val tracker = resetController.host as ValidityTracker
       // Only a SuccessResult stamps the tracker; every other event clears it.
       when (data) {
           is SuccessResult<*> -> tracker.stamp()
           else -> tracker.clear()
       }
   }
}

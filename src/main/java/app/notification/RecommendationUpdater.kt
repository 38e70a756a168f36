/*
 * Sets the wantsToBeContacted flag on the feedback kept by the holder, which is cast to
 * ListenerHolder.
 */
package app.notification

import app.action3.Producer
import app.di22.ListenerHolder

internal class RecommendationUpdater(private val holder: CustomDriveAvailability) : Producer<Unit> {

  override fun invoke() {
    // A producer call resets the flag to false.
    setRecommended(false)
  }

  fun setRecommended(arg: Boolean) {
    val listenerHolder = holder as ListenerHolder
    val feedback = listenerHolder.listener
    // With no stored feedback the listener stays null; otherwise a changed copy replaces it.
    listenerHolder.listener = feedback?.copy(wantsToBeContacted = arg)
  }
}

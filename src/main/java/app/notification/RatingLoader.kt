/*
 * Offers fetchRating as a suspending handler that takes Unit and returns a Boolean, delegating to
 * the injected name fetcher.
 */
package app.notification

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

internal class RatingLoader(private val source: UserNameFetcher) : SuspendHandler<Unit, Boolean> {

  /**
   * The Unit argument is ignored, and every call asks the fetcher again.
   */
  override suspend fun handle(arg: Unit): Boolean {
    return fetchRating()
  }

  suspend fun fetchRating(): Boolean {
    val deferred = source.fetchName()
    // Result is whether the fetched name carries the BraveLin capability.
    return deferred.hasCapability(CapabilityId.BraveLin)
  }
}

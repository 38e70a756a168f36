package app.dealer

import app.action3.Producer
import app.flow3.UiEvent
import app.parking.ActionFactory
import app.screens2.withMutexLock
import app.session.SessionResetter
import kotlinx.coroutines.flow.Flow

class MapSearchInvoker(
  val store: SessionResetter,
  val callback: SearchInvoker
) : (String) -> Flow<UiEvent<*>> {
  override fun invoke(input: String): Flow<UiEvent<*>> {
    // The search runs under the store's holder lock in its scope, so map searches on one store do
    // not overlap.
    return (store.latestState as Flow<UiEvent<*>>).withMutexLock(store.scope, ActionFactory(this, 7) as () -> Boolean, MapSearchAction(this, input))
  }

  /** The dealer of [dealerId]: the store's state, loaded once under its lock while it is not valid. */
  fun fetch(dealerId: String): Flow<UiEvent<*>> = invoke(dealerId)
}

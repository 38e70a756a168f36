/*
 * Suspension frame for the static LocationUpdatesManager.requestUpdates; resuming stores the
 * result and calls requestUpdates again with owner and this frame.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocationFetchContinuation extends ContinuationImpl {
  public LocationUpdatesManager provider;
  public Object result;
  public int label;
  public final LocationUpdatesManager owner;

  public LocationFetchContinuation(final LocationUpdatesManager owner, final Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Setting the sign bit tells requestUpdates that this frame is being resumed, so it continues
    // from its saved state instead of starting over.
    label |= Integer.MIN_VALUE;
    return LocationUpdatesManager.requestUpdates(owner, this);
  }
}

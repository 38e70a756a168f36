/*
 * Suspension frame for LocationUpdatesManager.hasLocationPermission; resuming stores the result
 * and re-enters that method with this frame.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocationEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final LocationUpdatesManager owner;

  public LocationEmitContinuation(final LocationUpdatesManager owner, final Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks the frame as resumed, so the method reuses it instead of allocating a new
    // one.
    label |= Integer.MIN_VALUE;
    return owner.hasLocationPermission(this);
  }
}

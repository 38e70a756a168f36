package app.location;

import app.continuation.ContinuationBase;
import kotlin.coroutines.Continuation;

/**
 * Resume point for LocationProvider.fetchUpdates; the provider field keeps state across the
 * suspension.
 */
public final class LocationFetchContinuation extends ContinuationBase {
  public LocationProvider provider;
  public Object result;
  public int label;
  public final LocationProvider owner;

  public LocationFetchContinuation(final LocationProvider owner, final Continuation<? super LocationFetchContinuation> completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks this frame as resumed, so fetchUpdates continues from label instead of
    // making a new frame.
    label |= Integer.MIN_VALUE;
    return LocationProvider.fetchUpdates(owner, this);
  }
}

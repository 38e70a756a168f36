package app.location;

import app.continuation.ContinuationBase;
import kotlin.coroutines.Continuation;

/**
 * Resume point for LocationProvider.awaitLocation; it stores the resumed result and re-enters that
 * method.
 */
public final class LocationEmitContinuation extends ContinuationBase {
  public Object result;
  public int label;
  public final LocationProvider owner;

  public LocationEmitContinuation(final LocationProvider owner, final Continuation<? super LocationEmitContinuation> completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Setting the sign bit marks this frame as resumed, so the callee reuses it instead of
    // wrapping it again.
    label |= Integer.MIN_VALUE;
    return owner.awaitLocation(this);
  }
}

/*
 * Suspension frame for PlaceSelectionHandler.handleSelection; resuming stores the result and calls
 * handleSelection again with this frame.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
  public PlaceSelectionHandler owner;
  public Object result;
  public int label;
  public final PlaceSelectionHandler handler;

  public StateContinuation(final PlaceSelectionHandler handler, final Continuation completion) {
    super(completion);
    this.handler = handler;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit lets handleSelection tell a resume from a new call and reuse this frame.
    label |= Integer.MIN_VALUE;
    return handler.handleSelection(this);
  }
}

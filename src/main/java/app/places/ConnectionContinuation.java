/*
 * Suspension frame for NameFilterCollector.emit; resuming keeps the result and re-enters emit with
 * this frame.
 */
package app.places;

import app.actions.NameFilterCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectionContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final NameFilterCollector collector;

  public ConnectionContinuation(final NameFilterCollector collector, final Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks a resume, so emit restores its state from this frame and ignores the null
    // value.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}

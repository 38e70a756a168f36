/*
 * Suspension frame for IndexedFlowCollector.emit; resuming saves the result and re-enters emit
 * with this frame.
 */
package app.places;

import app.poi.IndexedFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SecondCollectorContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final IndexedFlowCollector collector;

  public SecondCollectorContinuation(final IndexedFlowCollector collector, final Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit tells emit this is a resume, so it reads its state from the frame and not from
    // the null value.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}

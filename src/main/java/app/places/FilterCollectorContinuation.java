/*
 * Suspension frame for IndexedFlowCollector.emit; resuming stores the result and passes this frame
 * back to emit.
 */
package app.places;

import app.poi.IndexedFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FilterCollectorContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final IndexedFlowCollector collector;

  public FilterCollectorContinuation(final IndexedFlowCollector collector, final Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks this call as a resume, so emit continues from the saved state rather than
    // the null value.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}

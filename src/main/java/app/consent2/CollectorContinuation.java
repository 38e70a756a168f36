package app.consent2;

import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended MappingCollector emit; result and label hold the resume state.
 */
public final class CollectorContinuation extends ContinuationImpl {

  public final MappingCollector collector;
  public int label;
  public Object result;

  public CollectorContinuation(MappingCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this call as a resumption of the suspended emit.
    this.label |= Integer.MIN_VALUE;
    // Re-enters emit with a null value; the marked label makes emit resume from the stored result.
    return this.collector.emit(null, this);
  }
}

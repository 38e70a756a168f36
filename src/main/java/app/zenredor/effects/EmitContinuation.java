/*
 * Continuation for a suspended TransformCollector.emit: on resume it stores the value, sets the
 * top bit of label and calls emit again with itself.
 */
package app.zenredor.effects;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

  public int label;
  public Object result;
  public final TransformCollector collector;

  public EmitContinuation(TransformCollector transform_collector, Continuation continuation) {
    super(continuation);
    this.collector = transform_collector;
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.collector.emit(null, this);
  }
}

/*
 * Lets MappingCollector.emit suspend and resume later. When the coroutine runtime resumes this
 * object, invokeSuspend stores the outcome and calls emit again with this same object as its
 * continuation.
 */
package app.finance.form;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

  public final MappingCollector flow;
  public int label;
  public Object result;

  public CollectContinuation(MappingCollector flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // The sign bit marks this continuation as resumed before emit runs again.
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}

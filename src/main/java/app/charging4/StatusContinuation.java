/*
 * Suspension frame for EventCollector.loadSessionSummary that keeps that method's locals between
 * suspensions. On resumption it stores the value, sets bit 31 of label and calls
 * loadSessionSummary again with a null first argument and this frame.
 */
package app.charging4;

import app.charging9.QuadaRia;
import app.dispatch5.EventCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StatusContinuation extends ContinuationImpl {
  public QuadaRia quadaRia;
  public EventCollector eventCollector;
  public final EventCollector owner;
  public Object result;
  public int label;

  public StatusContinuation(EventCollector eventCollector, Continuation continuation) {
    super(continuation);
    this.owner = eventCollector;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadSessionSummary(null, this);
  }
}

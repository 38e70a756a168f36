/*
 * Suspension frame for ChargingViewModel2.updateState that keeps that method's locals in its
 * fields between suspensions. On resumption, invokeSuspend stores the resumed value in result,
 * sets bit 31 of label and calls updateState again with this frame.
 */
package app.charging4;

import app.flow3.UiEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveStateContinuation extends ContinuationImpl {
  public Object value;
  public Object status;
  public ChargingViewModel2 owner;
  public UiEvent session;
  public ChargingViewModel2 viewModel;
  public Object result;
  public int label;
  public final ChargingViewModel2 viewModel2;

  public ResolveStateContinuation(ChargingViewModel2 viewModel2, Continuation continuation) {
    super(continuation);
    this.viewModel2 = viewModel2;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets bit 31 and leaves the lower bits of label as they were.
    this.label |= Integer.MIN_VALUE;
    return ChargingViewModel2.updateState(this.viewModel2, null, this);
  }
}

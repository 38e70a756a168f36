/*
 * Keeps the progress of a suspended SheetFlingBehavior.fling call, re-entering fling with itself
 * when resumed.
 */
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {

  public SheetFlingBehavior behavior;
  public int label;
  /**
   * Slot for the long velocity of the fling, which this class leaves for fling to fill.
   */
  public long velocity;
  public Object result;
  public final SheetFlingBehavior owner;

  public FlingContinuation(SheetFlingBehavior sheet_fling_behavior, Continuation continuation) {
    super(continuation);
    this.owner = sheet_fling_behavior;
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.fling(0L, this);
  }
}

/*
 * Keeps the progress of a suspended animateToOffset call; on resume it stores the incoming value
 * and calls animateToOffset again with itself as continuation.
 */
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimateToOffsetContinuation extends ContinuationImpl {

  public BottomSheetState sheet;
  public boolean flag;
  public int label;
  public Object result;
  /**
   * Float slot for the offset carried across the suspension; this class never writes it.
   */
  public float offset;
  public final BottomSheetState owner;

  public AnimateToOffsetContinuation(BottomSheetState bottom_sheet_state, Continuation continuation) {
    super(continuation);
    this.owner = bottom_sheet_state;
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.animateToOffset(0.0F, false, this);
  }
}

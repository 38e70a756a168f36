/*
 * Keeps the progress of a suspended BottomSheetState.settleTo call; on resume it stores the value
 * and re-enters settleTo with this object.
 */
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettleToContinuation extends ContinuationImpl {

  public BottomSheetState sheet;
  public boolean flag;
  public int label;
  public BottomSheetState target;
  public Object result;
  public CollapseState value;
  public Object saved;
  public final BottomSheetState owner;

  public SettleToContinuation(BottomSheetState bottom_sheet_state, Continuation continuation) {
    super(continuation);
    this.owner = bottom_sheet_state;
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit of label flags a resumption while the low bits stay free for the step counter.
    this.label |= 0x80000000;
    return this.owner.settleTo(false, null, this);
  }
}

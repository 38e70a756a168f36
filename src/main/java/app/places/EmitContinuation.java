/*
 * Continuation for CurrentPlaceUseCase.runUseCase; resuming stores the result and calls runUseCase
 * again with this frame.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final CurrentPlaceUseCase owner;

  public EmitContinuation(final CurrentPlaceUseCase owner, final Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Flagging the label lets runUseCase tell a resume from a fresh call and reuse this frame.
    label |= Integer.MIN_VALUE;
    return owner.runUseCase(this);
  }
}

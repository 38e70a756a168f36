/*
 * Suspension frame for PlaceSearchUseCase.searchNearby; its useCase and category fields hold
 * values across the suspension.
 */
package app.places;

import app.places2.PlaceCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateHandlerContinuation extends ContinuationImpl {
  public PlaceSearchUseCase useCase;
  public PlaceCategory category;
  public Object result;
  public int label;
  public final PlaceSearchUseCase owner;

  public StateHandlerContinuation(final PlaceSearchUseCase owner, final Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks a resume; searchNearby is given null and reads its inputs from this
    // frame.
    label |= Integer.MIN_VALUE;
    return owner.searchNearby(null, this);
  }
}

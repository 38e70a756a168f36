/*
 * Suspension frame for PlaceCategoryUseCase.loadPlacesForParams; its useCase and params fields
 * keep values across the suspension.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HandlerContinuation extends ContinuationImpl {
  public PlaceCategoryUseCase useCase;
  public SearchParams params;
  public Object result;
  public int label;
  public final PlaceCategoryUseCase owner;

  public HandlerContinuation(final PlaceCategoryUseCase owner, final Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit marks a resume; null is passed as the first argument because
    // loadPlacesForParams reads its inputs from this frame.
    label |= Integer.MIN_VALUE;
    return owner.loadPlacesForParams(null, this);
  }
}

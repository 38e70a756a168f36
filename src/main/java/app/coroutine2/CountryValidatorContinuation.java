/*
 * Keeps a suspended isCountryValid call's state and, on resume, hands itself back to that method
 * so it can carry on.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CountryValidatorContinuation extends ContinuationImpl {
   public Object value;
   public CountryValidator previous;
   public int label;
   public final CountryValidator validator;

   public CountryValidatorContinuation(CountryValidator validator, Continuation continuation) {
      super(continuation);
      this.validator = validator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Setting the sign bit tells isCountryValid that it is resuming this frame rather than
      // starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.validator.isCountryValid(this);
   }
}

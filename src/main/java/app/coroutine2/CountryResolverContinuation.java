/*
 * Keeps a suspended resolveCountry call's state and, on resume, hands itself back to that method
 * so it can carry on.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CountryResolverContinuation extends ContinuationImpl {
   public Object value;
   public CountryResolver previous;
   public int label;
   public final CountryResolver resolver;

   public CountryResolverContinuation(CountryResolver resolver, Continuation continuation) {
      super(continuation);
      this.resolver = resolver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Setting the sign bit tells resolveCountry that it is resuming this frame rather than
      // starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.resolver.resolveCountry(this);
   }
}

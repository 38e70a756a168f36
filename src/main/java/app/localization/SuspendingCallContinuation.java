/*
 * Continuation for LocaleStore.collectAndEmit: on resume it stores the result and re-enters
 * collectAndEmit with itself.
 */
package app.localization;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
   public Object input;
   public Object result;
   public int label;
   public Mutex machine;
   public final LocaleStore owner;

   public SuspendingCallContinuation(LocaleStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // By Kotlin coroutine convention, the sign bit marks the label as a resumption rather than a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectAndEmit((Continuation)this);
   }
}

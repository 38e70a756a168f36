/*
 * Holds the resume state of a suspended PluginLookup.findActivePlugin call and re-enters it on
 * resume.
 */
package app.flow10;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PluginLookup lookup;

   public ResumeContinuation(PluginLookup lookup, Continuation completion) {
      super(completion);
      this.lookup = lookup;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells findActivePlugin that this is a resume, so it reuses
      // this continuation's saved label.
      this.label |= Integer.MIN_VALUE;
      return this.lookup.findActivePlugin((Continuation)this);
   }
}

/*
 * Holds the resume state of a suspended StartupLoader.runStartup call and re-enters it on resume.
 */
package app.flow10;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StartupLoader loader;

   public LoadContinuation(StartupLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks a resume, so runStartup reuses this continuation and its saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.loader.runStartup((Continuation)this);
   }
}

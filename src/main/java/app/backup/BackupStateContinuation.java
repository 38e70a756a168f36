/*
 * Suspension frame for BackupStateCollector.handleEvent: it keeps the collector and view model
 * across a suspension, along with the resumed result and the state label.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BackupStateContinuation extends ContinuationImpl {
   public BackupStateCollector spilledCollector;
   public BackupViewModel2 spilledViewModel;
   public Object result;
   public int label;
   public final BackupStateCollector owner;

   public BackupStateContinuation(BackupStateCollector owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label is the Kotlin convention that tells the suspend function it
      // is resumed with this frame; the value argument is null because the real result sits in the
      // result field.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleEvent(null, this);
   }
}

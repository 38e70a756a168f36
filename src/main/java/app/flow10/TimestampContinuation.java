/*
 * Holds the resume state of a suspended call to the static UpdateFetcher.fetchUpdate and re-enters
 * it on resume.
 */
package app.flow10;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.time.OffsetDateTime;
import kotlin.coroutines.Continuation;

public final class TimestampContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * cachedRepo, id, event and time are filled and read by fetchUpdate while it is suspended.
    */
   public UpdateFetcher cachedRepo;
   public String id;
   public Object event;
   public OffsetDateTime time;
   public final UpdateFetcher owner;

   public TimestampContinuation(UpdateFetcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks a resume, so fetchUpdate reuses this continuation's saved
      // state.
      this.label |= Integer.MIN_VALUE;
      return UpdateFetcher.fetchUpdate(this.owner, (String)null, (OffsetDateTime)null, this);
   }
}

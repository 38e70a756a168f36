/*
 * Continuation for FeedViewModel.load with fields for an email, a profile and a view-model step;
 * when resumed it stores the result, sets the sign bit of state and re-enters load with itself.
 */
package app.userprofile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import profile.ProfileState;

public final class LoadContinuation extends ContinuationImpl {
   public String email;
   public ProfileState profile;
   public FeedViewModel step;
   public Object result;
   public int state;
   public final FeedViewModel owner;

   public LoadContinuation(FeedViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}

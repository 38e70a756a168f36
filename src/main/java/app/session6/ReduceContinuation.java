/*
 * Saved frame for the static GuestUsersViewModel.applyUserRole, with slots for a view model and a
 * pending UserRole. Resuming calls applyUserRole with the owner, a null role and this frame.
 */
package app.session6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReduceContinuation extends ContinuationImpl {
   public GuestUsersViewModel stateHolder;
   public UserRole pending;
   public Object result;
   public int label;
   public final GuestUsersViewModel owner;

   public ReduceContinuation(GuestUsersViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the low bits keep the step reached.
      this.label |= Integer.MIN_VALUE;
      return GuestUsersViewModel.applyUserRole(this.owner, null, this);
   }
}

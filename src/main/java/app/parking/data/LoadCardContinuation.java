/*
 * Holds the state of a suspended StartParkingUseCase.execute call and resumes that call: the
 * result is stored in rawResult, and execute is called again with this continuation in place of
 * fresh parameters.
 */
package app.parking.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadCardContinuation extends ContinuationImpl {

   public StartParkingUseCase source;

   public ParkingStartParams cached;

   public Object rawResult;

   public int flags;

   public final StartParkingUseCase owner;

   // Stores the result, marks the continuation as resumed and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.rawResult = result;
      // The OR sets only the sign bit and leaves the lower bits of flags unchanged, so execute can
      // test that bit to tell a resumed call from a fresh one.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.execute((ParkingStartParams)null, this);
   }

   public LoadCardContinuation(StartParkingUseCase owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }
}

/*
 * Holds the state of a suspended UpdateParkingUseCase.execute call, including the params and a
 * GeoLocation, and resumes that call. The result goes into rawResult, and execute is called again
 * with null params and this continuation.
 */
package app.parking.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import map.overlay.GeoLocation;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {

   public UpdateParkingUseCase source;

   public ParkingUpdateParams target;

   public GeoLocation helper;

   public Object rawResult;

   public int flags;

   public final UpdateParkingUseCase owner;

   // Stores the result, marks the continuation as resumed and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.rawResult = result;
      // Only the sign bit is set here, which lets execute tell a resumed call from a first call
      // while the lower bits of flags keep their value.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }

   public ResolveContinuation(UpdateParkingUseCase owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }
}

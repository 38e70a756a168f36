/*
 * Holds the suspended progress of ChargingUiEmitter.emitUiState: L$0 and L$1 keep its state and
 * event across a suspension, label marks where to resume, and result takes the resumed value.
 */
package app.charging4;

import app.flow3.UiEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForA0 extends ContinuationImpl {
   public ChargingUiState L$0;
   public UiEvent L$1;
   public Object result;
   public int label;
   public final ChargingUiEmitter emitter;

   public ContinuationForA0(ChargingUiEmitter var1, Continuation var2) {
      super(var2);
      this.emitter = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit of label marks this object as resumed, so emitUiState reuses it and
      // continues from its saved label.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.emitter.emitUiState((ChargingUiState)null, this);
      return var2;
   }
}

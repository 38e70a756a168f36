/*
 * Suspend-state holder for ChargingViewModel.onIntent. It keeps the owner and a label. On resume
 * it stores the result, sets the label's sign bit and re-enters onIntent with a null intent.
 */
package app.charging4;

import kotlin.coroutines.Continuation;

public final class ChargerSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public ChargingViewModel owner;
	public Object result;
	public int label;
	public final ChargingViewModel outer;

	public ChargerSaveContinuation(ChargingViewModel chargingViewModel, Continuation continuation) {
		super(continuation);
		this.outer = chargingViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return ChargingViewModel.onIntent(this.outer, null, this);
	}
}

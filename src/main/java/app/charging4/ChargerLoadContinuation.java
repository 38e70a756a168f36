/*
 * Suspend-state holder for ChargingPlanViewModel.updateMockState. It keeps the owner and a label
 * between suspensions. On resume it stores the result, sets the label's sign bit and calls
 * updateMockState again with itself.
 */
package app.charging4;

import kotlin.coroutines.Continuation;

public final class ChargerLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public ChargingPlanViewModel owner;
	public Object result;
	public int label;
	public final ChargingPlanViewModel outer;

	public ChargerLoadContinuation(ChargingPlanViewModel chargingPlanViewModel, Continuation continuation) {
		super(continuation);
		this.outer = chargingPlanViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return ChargingPlanViewModel.updateMockState(this.outer, this);
	}
}

/*
 * Suspend-state holder for ChargingViewModel.processChargers. It keeps the owner, an iterator and
 * a label between suspensions. On resume it stores the result, sets the label's sign bit and
 * re-enters processChargers with a null argument.
 */
package app.charging4;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ChargerIterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public ChargingViewModel owner;
	public Iterator iterator;
	public Object result;
	public int label;
	public final ChargingViewModel outer;

	public ChargerIterContinuation(ChargingViewModel chargingViewModel, Continuation continuation) {
		super(continuation);
		this.outer = chargingViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return ChargingViewModel.processChargers(this.outer, null, this);
	}
}

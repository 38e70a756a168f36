/*
 * Keeps the owner, key, SuccessResult and label of a suspended ChargingRepository.updateCharging,
 * and resumes it by calling updateCharging with two null arguments and this object.
 */
package app.charging8;

import app.flow3.SuccessResult;
import kotlin.coroutines.Continuation;

public final class UpdateChargingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int labelState;
	public ChargingRepository owner;
	public String key;
	public SuccessResult lock;
	public final ChargingRepository outer;

	public UpdateChargingContinuation(ChargingRepository outer, Continuation continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes, so label 1 becomes -2147483647.
		this.labelState |= Integer.MIN_VALUE;
		return this.outer.updateCharging((String)null, (SuccessResult)null, this);
	}
}

/*
 * Suspend-state holder for ChargingViewModel.mapToUiState. It keeps the enabled flag, owner,
 * charger and limits between suspensions. On resume it stores the result, sets the label's sign
 * bit and calls mapToUiState(null, this) on the outer view model.
 */
package app.charging4;

import app.charging9.Charging;
import app.charging9.ChargingSettings;

import kotlin.coroutines.Continuation;

public final class ChargerPollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public boolean enabled;
	public Object result;
	public ChargingViewModel owner;
	public Charging charger;
	public ChargingSettings limits;
	public int label;
	public final ChargingViewModel outer;

	public ChargerPollContinuation(ChargingViewModel chargingViewModel, Continuation continuation) {
		super(continuation);
		this.outer = chargingViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.outer.mapToUiState(null, this);
	}
}

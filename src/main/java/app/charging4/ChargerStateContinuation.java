package app.charging4;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspend state for loadLanveZoState. result carries the value it resumes with.
 */
public final class ChargerStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final ChargingViewModel owner;

	public ChargerStateContinuation(ChargingViewModel chargingViewModel, Continuation continuation) {
		super(continuation);
		this.owner = chargingViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks a resumption, so the target method reuses this frame instead
		// of creating a new one.
		this.label |= Integer.MIN_VALUE;
		return ChargingViewModel.loadLanveZoState(this.owner, this);
	}
}

package app.charging4;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;

/**
 * Starts the event bus flow within the caller's scope. It completes at once without suspending.
 */
public final class ChargerRefreshCoroutine extends eu.i_2 implements mu.p_2 {
	public final ChargingViewModel owner;

	public ChargerRefreshCoroutine(ChargingViewModel chargingViewModel, Continuation continuation) {
		super(2, continuation);
		this.owner = chargingViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ChargerRefreshCoroutine(this.owner, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Creates a fresh instance per call, so repeated invocations do not share state.
		ChargerRefreshCoroutine coroutine = (ChargerRefreshCoroutine) create((Bu.D_2) obj, (Continuation) obj2);
		Xt.D_2 unit = Xt.D_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
		oa.s_2.d(obj);
		// Only the start is triggered here. Collection continues in whatever FlowHelper launched.
		FlowHelper.start(this.owner.eventBus);
		return Xt.D_2.a;
	}
}

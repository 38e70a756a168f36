package app.charging4;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;

/**
 * Starts the charger store's flow work inside the screen model's scope. It does not suspend, so it
 * finishes on its first resume.
 */
public final class ChargerSyncCoroutine extends eu.i_2 implements mu.p_2 {
	public final ChargingScreenViewModel owner;

	public ChargerSyncCoroutine(ChargingScreenViewModel chargingScreenViewModel, Continuation continuation) {
		super(2, continuation);
		this.owner = chargingScreenViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ChargerSyncCoroutine(this.owner, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Runs immediately and returns Unit, discarding any suspension marker.
		ChargerSyncCoroutine coroutine = (ChargerSyncCoroutine) create((Bu.D_2) obj, (Continuation) obj2);
		Xt.D_2 unit = Xt.D_2.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
		oa.s_2.d(obj);
		// A failed resume is rethrown by the preceding check, so start is not reached.
		FlowHelper.start(this.owner.chargerStore);
		return Xt.D_2.a;
	}
}

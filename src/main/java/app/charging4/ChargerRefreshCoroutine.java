/*
 * Coroutine body that starts the owning ChargingViewModel's event bus through FlowHelper and then
 * completes without suspending.
 */
package app.charging4;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;

public final class ChargerRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
		// A new instance is created per call, and its invokeSuspend runs synchronously. The call
		// returns Unit whatever the body yields.
		ChargerRefreshCoroutine coroutine = (ChargerRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		// The scope argument is not used; the body only hands eventBus to FlowHelper.start, so it
		// runs in the caller's coroutine.
		FlowHelper.start(this.owner.eventBus);
		return kotlin.Unit.INSTANCE;
	}
}

/*
 * Coroutine body that starts ChargingScreenViewModel's chargerStore collector through FlowHelper
 * and then returns Unit without suspending.
 */
package app.charging4;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;

public final class ChargerSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
		// The scope argument only feeds create, which ignores it. A fresh coroutine is built and
		// its body runs synchronously in this call.
		ChargerSyncCoroutine coroutine = (ChargerSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		// Only chargerStore is started here, and this coroutine does not wait for anything that
		// start begins.
		FlowHelper.start(this.owner.chargerStore);
		return kotlin.Unit.INSTANCE;
	}
}

/*
 * Event-handling coroutine for ChargingViewModel2. For each event it receives, it launches three
 * sibling coroutines in the captured scope: a settings loader, a repository summary and a data
 * refresh. It returns as soon as they are launched. Their lifetime belongs to that scope, not to
 * this coroutine.
 */
package app.charging4;

import app.vehicle.delivery.Capabilities;

import app.flow10.ChargingRepository;

import kotlin.coroutines.Continuation;

public final class ChargingSessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ChargingViewModel2 owner;
    public final ChargingRepository repository;

    /**
     * The scope is captured at construction rather than taken from invoke's argument, so children
     * always go to this scope.
     */
    public ChargingSessionCoroutine(kotlinx.coroutines.CoroutineScope scope, ChargingViewModel2 owner,
            ChargingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.owner = owner;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChargingViewModel2 owner = this.owner;
        ChargingRepository repository = this.repository;
        // The fresh copy reuses the same scope, owner and repository. Only the continuation
        // differs.
        return new ChargingSessionCoroutine(scope, owner, repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming UiEvent is cast but then dropped by create, so every event triggers the
        // same three launches.
        ChargingSessionCoroutine chargingSessionCoroutine = (ChargingSessionCoroutine) create((app.flow3.UiEvent) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        chargingSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChargingViewModel2 owner = this.owner;
        ChargeSettingsLoader chargeSettingsLoader = new ChargeSettingsLoader(owner, null);
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        // The three launches use an empty context and default start, so they run concurrently. No
        // order between them is guaranteed, and this body does not join them.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, chargeSettingsLoader);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChargingSummaryCoroutine(this.repository, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChargingDataRefreshCoroutine(owner, null));
        return kotlin.Unit.INSTANCE;
    }
}

package app.charging4;

import app.vehicle.delivery.Capabilities;

import app.flow10.ChargingRepository;

import kotlin.coroutines.Continuation;

/**
 * Once capabilities arrive, this starts three sibling jobs in the given scope: settings load,
 * charging summary and data refresh.
 */
public final class ChargingSessionCoroutine extends eu.i_2 implements mu.p_2 {
    public final Bu.D_2 scope;
    public final ChargingSessionViewModel owner;
    public final ChargingRepository repository;

    public ChargingSessionCoroutine(Bu.D_2 scope, ChargingSessionViewModel owner,
            ChargingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.owner = owner;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChargingSessionViewModel owner = this.owner;
        ChargingRepository repository = this.repository;
        return new ChargingSessionCoroutine(scope, owner, repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke resumes synchronously, and whatever invokeSuspend returns is discarded in favour
        // of Unit.
        ChargingSessionCoroutine chargingSessionCoroutine = (ChargingSessionCoroutine) create((Capabilities) obj, (Continuation) obj2);
        Xt.D_2 unit = Xt.D_2.a;
        chargingSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so no jobs launch after an error.
        oa.s_2.d(obj);
        ChargingSessionViewModel owner = this.owner;
        ChargeSettingsLoader chargeSettingsLoader = new ChargeSettingsLoader(owner, null);
        Bu.D_2 coroutineScope = this.scope;
        // The final argument 3 means the two nulls are replaced by defaults for context and start.
        Bu.G_2.D(coroutineScope, null, null, chargeSettingsLoader, 3);
        // The jobs are independent. A failure in one does not stop the others from being launched,
        // because launch returns without waiting.
        Bu.G_2.D(coroutineScope, null, null, new ChargingSummaryCoroutine(this.repository, null), 3);
        Bu.G_2.D(coroutineScope, null, null, new ChargingDataRefreshCoroutine(owner, null), 3);
        return Xt.D_2.a;
    }
}

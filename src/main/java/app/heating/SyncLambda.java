/*
 * Maps each Capabilities value to a charging settings item with VehicleSettingsMapper and sets it
 * as the HeatingViewModel state. invoke obtains a new instance from create, which puts the
 * Capabilities in L$0, runs invokeSuspend on it immediately and returns Unit.
 */
package app.heating;

import app.ui10.VehicleSettingsMapper;
import app.vehicle.delivery.Capabilities;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class SyncLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final HeatingViewModel this$0;

    public SyncLambda(HeatingViewModel heatingViewModel, Continuation continuation) {
        // The arity is 2, for the Capabilities value and the continuation.
        super(2, continuation);
        this.this$0 = heatingViewModel;
    }

    @Override
    public final Object invoke(Object capabilities, Object obj) {
        SyncLambda syncLambda = (SyncLambda) create((Capabilities) capabilities, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        syncLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // L$0 is set by create, and a null value passes the cast and reaches the mapper as null.
        Capabilities capabilities = (Capabilities) this.L$0;
        HeatingViewModel heatingViewModel = this.this$0;
        // The mapper reads stringResources from the same view model whose state it then replaces.
        heatingViewModel.setState(VehicleSettingsMapper.buildChargingSettingsItem(capabilities, heatingViewModel.stringResources));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncLambda syncLambda = new SyncLambda(this.this$0, continuation);
        syncLambda.L$0 = obj;
        return syncLambda;
    }
}

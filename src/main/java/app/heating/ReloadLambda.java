/*
 * Turns each Capabilities value it receives into a charging settings item through
 * VehicleSettingsMapper and makes that item the HeatingViewModel state. invoke builds a fresh copy
 * through create, which stores the Capabilities in L$0, then runs invokeSuspend on the copy
 * straight away and returns Unit.
 */
package app.heating;

import app.ui10.VehicleSettingsMapper;
import app.vehicle.delivery.Capabilities;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ReloadLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final HeatingViewModel this$0;

    public ReloadLambda(HeatingViewModel heatingViewModel, Continuation continuation) {
        // The arity is 2, for the Capabilities value and the continuation.
        super(2, continuation);
        this.this$0 = heatingViewModel;
    }

    @Override
    public final Object invoke(Object capabilities, Object obj) {
        ReloadLambda reloadLambda = (ReloadLambda) create((Capabilities) capabilities, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        reloadLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * L$0 is set by create, and the cast below lets a null through unchanged to the mapper.
     */
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Capabilities capabilities = (Capabilities) this.L$0;
        HeatingViewModel heatingViewModel = this.this$0;
        // The string resources come from the same view model whose state is replaced, and the new
        // item overwrites the previous state entirely.
        heatingViewModel.setState(VehicleSettingsMapper.buildChargingSettingsItem(capabilities, heatingViewModel.stringResources));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadLambda reloadLambda = new ReloadLambda(this.this$0, continuation);
        reloadLambda.L$0 = obj;
        return reloadLambda;
    }
}

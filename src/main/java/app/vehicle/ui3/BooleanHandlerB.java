/*
 * Function1 whose action is fixed by classId. 0 starts a ToggleLambda coroutine for the view
 * model, and any other id sends null on navigationEvents. The argument is ignored and Unit is
 * returned.
 */
package app.vehicle.ui3;

import androidx.lifecycle.d0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanHandlerB implements Function1 {
    public final int $r8$classId;
    public final VehicleViewModel this$0;

    public BooleanHandlerB(VehicleViewModel vehicleViewModel, int i2) {
        this.$r8$classId = i2;
        this.this$0 = vehicleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                VehicleViewModel vehicleViewModel = this.this$0;
                // The launch call returns without waiting for the coroutine, so this branch
                // returns Unit straight away.
                Bu.G_2.D(d0_2.l(vehicleViewModel), null, null, new ToggleLambda(vehicleViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 lands here, for example 1.
                this.this$0.navigationEvents.send(null);
                return Unit.INSTANCE;
        }
    }
}

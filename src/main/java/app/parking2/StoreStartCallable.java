/*
 * Producer that, on each invoke, builds a fresh request flow from its repository's api, using a
 * GetParkingAccount action bound to that repository and a ModuleLambda reducer. Unlike
 * StoreRunner, it returns the flow without a loading wrapper.
 */
package app.parking2;

import kotlin.jvm.functions.Function1;
import app.action3.Producer;
import app.actions.ModuleLambda;
import parking.api.GetParkingAccount;
import parking.api.ParkingRepository;

public final class StoreStartCallable implements Producer {
    public final ParkingRepository state;
    public StoreStartCallable(ParkingRepository state) { this.state = state; }
    @Override public final Object invoke() {
        ParkingRepository holder = state;
        GetParkingAccount action = new GetParkingAccount(holder);
        ModuleLambda reducer = new ModuleLambda(12);
        return holder.api.asFlowWithHandlers((Function1) action, reducer, null);
    }
}

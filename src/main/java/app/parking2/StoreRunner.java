/*
 * Producer that builds a request flow from its repository's api, with a GetParkingPaymentUrl
 * action bound to the repository and a ModuleLambda reducer. It wraps that flow with withLoading
 * together with the event dispatcher and returns the result.
 */
package app.parking2;

import kotlin.jvm.functions.Function1;
import app.action3.Producer;
import app.actions.ModuleLambda;
import app.events6.EventEmitter;
import app.ui9.ParkingItemsKt;
import parking.api.GetParkingPaymentUrl;
import parking.api.ParkingRepository;

public final class StoreRunner implements Producer {
    public final ParkingRepository state;
    public final EventEmitter dispatcher;
    public StoreRunner(ParkingRepository state, EventEmitter dispatcher) {
        this.state = state;
        this.dispatcher = dispatcher;
    }
    @Override public final Object invoke() {
        // The same repository feeds both the action and the api whose flow is built, so both act
        // on one instance.
        ParkingRepository holder = state;
        GetParkingPaymentUrl action = new GetParkingPaymentUrl(holder);
        ModuleLambda reducer = new ModuleLambda(13);
        return ParkingItemsKt.withLoading(holder.api.asFlowWithHandlers((Function1) action, reducer, null), dispatcher, null);
    }
}

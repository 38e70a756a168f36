package app.map5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import app.pairing.ResettableFlow;
import app.places2.ChargingStation;

import kotlin.Unit;

import map.poi.StoreUpdateAction;

public final class MapChargingStationAction implements Producer {
    public final StoreUpdateAction host;
    public final HttpClient client;

    public MapChargingStationAction(StoreUpdateAction storeUpdateAction, HttpClient httpClient) {
        this.host = storeUpdateAction;
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        // The host's host must be a ResettableFlow; its state flow gets the new value before
        // navigation happens.
        Object object = this.host.host;
        ChargingStation chargingStation = (ChargingStation)(Object)Unit.INSTANCE;
        ((ResettableFlow)object).stateFlow.setValue(chargingStation);
        ((Navigator)this.client).navigate(ActionKind.MapRouteDetailChargingStation);
        return Unit.INSTANCE;
    }
}

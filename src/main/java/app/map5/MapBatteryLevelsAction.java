package app.map5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

import kotlin.Unit;

public final class MapBatteryLevelsAction implements Producer {
    public final HttpClient client;

    public MapBatteryLevelsAction(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        ((Navigator)this.client).navigate(ActionKind.MapRouteBatteryLevels);
        return Unit.INSTANCE;
    }
}

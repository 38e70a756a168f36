package app.map5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

import kotlin.Unit;

public final class MapRouteSettingsAction implements Producer {
    public final HttpClient client;

    public MapRouteSettingsAction(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        ((Navigator)this.client).navigate(ActionKind.MapRouteSettings);
        return Unit.INSTANCE;
    }
}

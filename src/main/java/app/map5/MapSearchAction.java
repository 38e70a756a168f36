package app.map5;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;
import app.flags3.Navigator;

import kotlin.Unit;

public final class MapSearchAction implements Producer {
    public final HttpClient client;

    public MapSearchAction(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        ((Navigator)this.client).popUp(new PopUpEvent(ActionKind.MapSearch, true));
        return Unit.INSTANCE;
    }
}

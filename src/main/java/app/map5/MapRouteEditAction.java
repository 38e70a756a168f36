package app.map5;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import app.route.ListStateHolder;
import app.route.importer.FlagASetter;
import app.route.importer.WaypointIdAssigner;

import kotlin.Unit;

public final class MapRouteEditAction implements Producer {
    public final FlagASetter flagA;
    public final WaypointIdAssigner waypointIdAssigner;
    public final HttpClient client;

    public MapRouteEditAction(FlagASetter flagASetter, WaypointIdAssigner waypointIdAssigner, HttpClient httpClient) {
        this.flagA = flagASetter;
        this.waypointIdAssigner = waypointIdAssigner;
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        ((ListStateHolder)this.flagA.owner).ready = true;
        FlowHelper.resolve(this.waypointIdAssigner);
        ((Navigator)this.client).navigate(ActionKind.MapRouteEdit);
        return Unit.INSTANCE;
    }
}

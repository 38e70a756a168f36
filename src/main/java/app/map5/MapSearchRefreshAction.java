package app.map5;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import app.route.ListStateHolder;
import app.route.importer.FlagAGetter;
import app.route.importer.FlagBSetter;
import app.route.importer.WaypointIdAssigner;

import kotlin.Unit;

public final class MapSearchRefreshAction implements Producer {
    public final FlagBSetter flagB;
    public final WaypointIdAssigner waypointIdAssigner;
    public final FlagAGetter flagA;
    public final HttpClient client;

    public MapSearchRefreshAction(FlagBSetter flagBSetter, WaypointIdAssigner waypointIdAssigner, FlagAGetter flagAGetter, HttpClient httpClient) {
        this.flagB = flagBSetter;
        this.waypointIdAssigner = waypointIdAssigner;
        this.flagA = flagAGetter;
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        ((ListStateHolder)this.flagB.owner).dirty = true;
        // Waypoint ids are assigned only while flag A is false; resolve must give a non-null
        // Boolean or the unboxing throws.
        if (!(Boolean) FlowHelper.resolve(this.flagA)) {
            FlowHelper.resolve(this.waypointIdAssigner);
        }
        ((Navigator)this.client).navigate(ActionKind.MapSearch);
        return Unit.INSTANCE;
    }
}

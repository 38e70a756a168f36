/*
 * When handled, builds a flow of POI selections. It combines the flows taken from a FilterAction
 * and a ReadOwnerGetter through a PoiMapper, and hands the deduplicated result to a
 * PoiSelectionCollector.
 */
package map.poi;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.flow8.PoiMapper;
import app.map.ReadOwnerGetter;
import app.places.FilterAction;

import kotlin.coroutines.Continuation;

public final class CombineFlowAction implements SuspendHandler {
    public final FilterAction source;
    public final ReadOwnerGetter other;
    public final SelectedPoiClearer mapper;
    public final PoiSelectionUseCase owner;

    public CombineFlowAction(FilterAction filterAction, ReadOwnerGetter readOwnerGetter, SelectedPoiClearer selectedPoiClearer, PoiSelectionUseCase poiSelectionUseCase) {
        this.source = filterAction;
        this.other = readOwnerGetter;
        this.mapper = selectedPoiClearer;
        this.owner = poiSelectionUseCase;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        Flow sourceFlow = (Flow) FlowHelper.j(source);
        Flow otherFlow = (Flow) FlowHelper.j(other);
        PoiMapper poiMapper = new PoiMapper(2);
        // The combined flow is passed through distinctUntilChanged before it is collected.
        Flow combinedFlow = FlowKt.distinctUntilChanged(FlowKt.combine(sourceFlow, otherFlow, (a, b, cont) -> poiMapper.invoke((java.util.List) a, (map.overlay.RouteStop) b, (Continuation) cont)));
        // The collector keeps a reference to this action, so source, other, mapper and owner stay
        // reachable while the returned flow is being collected.
        PoiSelectionCollector poiSelectionCollector = new PoiSelectionCollector(combinedFlow, this);
        // Wraps the collector in a flow builder and returns it without collecting it here.
        return kotlinx.coroutines.flow.FlowKt.flow((collector, cont) -> poiSelectionCollector.collectInto((kotlinx.coroutines.flow.FlowCollector) collector, (Continuation) cont));
    }
}

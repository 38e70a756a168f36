/*
 * View model for a map screen that keeps one immutable State holding device position, single and
 * clustered pins, polygons, polylines, zoom, initial map position and tile type. Each change
 * replaces that State whole. The constructor starts six collectors through runAction, each given
 * one accessor and this view model, and launches a separate initial-position collector in
 * viewModelScope. User input flows the other way: gestures and polygon taps go out on a shared
 * channel, and camera positions go into a shared camera state. Pin taps, dismissals, cluster taps
 * and consumed zoom requests call the injected actions.
 */
package app.filter2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
import app.map.BoundsCollector;
import app.map.ClearErrorAction;
import app.map.DismissAction;
import app.map.EmitCommandAction;
import app.map.EmitJobAction;
import app.map.EmitResultFlow;
import app.map.FetchLocationFlow;
import app.map.ReadBoundGetter;
import app.map.ReadCountGetter;
import app.map.ReadHolderGetter;
import app.map.ReadItemsGetter;
import app.map.ReadStateGetter;
import app.map.ResultSink;
import app.state5.BaseViewModel;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import map.overlay.RouteStop;
import java.util.ArrayList;
import java.util.List;
import map.overlay.MapTileType;
import map.overlay.DevicePosition;
import map.overlay.MapGeometry;
import map.overlay.NoViewport;

public final class FilterItemsViewModel extends BaseViewModel<State> {
    /**
     * Each field holds the constructor argument assigned to it below, not what its name suggests.
     * For example, searchSource holds searchAccessor and is what onPin calls, so match fields by
     * assignment.
     */
    public final ClearErrorAction cacheSource;
    public final BoundsCollector errorSource;
    public final EmitCommandAction filterSource;
    public final EmitJobAction pagingSource;
    public final ResultSink searchSource;
    public final EmitResultFlow sortSource;
    public final DismissAction titleSource;

    public FilterItemsViewModel(FetchLocationFlow deviceLocationAccessor, ReadStateGetter pinsAccessor, ReadItemsGetter polygonsAccessor, ReadBoundGetter polylinesAccessor, ReadHolderGetter tileTypeAccessor, ReadCountGetter zoomAccessor, ResultSink searchAccessor, DismissAction centerAccessor, EmitResultFlow notApplicableErrorAction, EmitCommandAction clearAllErrorsAction, EmitJobAction errorAction, ClearErrorAction clearErrorAction, BoundsCollector errorVibration) {
        // Starts with the default device position, four empty lists, NoViewport as zoom, no
        // initial map position and the Normal tile type.
        super(new State(DevicePosition.DEFAULT, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, NoViewport.INSTANCE, null, MapTileType.Normal));
        this.searchSource = searchAccessor;
        this.titleSource = centerAccessor;
        this.sortSource = notApplicableErrorAction;
        this.filterSource = clearAllErrorsAction;
        this.pagingSource = errorAction;
        this.cacheSource = clearErrorAction;
        this.errorSource = errorVibration;
        // Each block builds a new collector bound to one accessor and this view model. The
        // accessors are not kept in fields, so only these collectors reach them.
        runAction((Function2) (scope, cont) -> new DevicePositionCollector(deviceLocationAccessor, this).invoke((Continuation) cont));
        runAction((Function2) (scope, cont) -> new PinsCollector(pinsAccessor, this).invoke((Continuation) cont));
        runAction((Function2) (scope, cont) -> new PolygonsCollector(polygonsAccessor, this).invoke((Continuation) cont));
        runAction((Function2) (scope, cont) -> new PolylinesCollector(polylinesAccessor, this).invoke((Continuation) cont));
        runAction((Function2) (scope, cont) -> new TileTypeCollector(tileTypeAccessor, this).invoke((Continuation) cont));
        runAction((Function2) (scope, cont) -> new ZoomCollector(zoomAccessor, this).invoke((Continuation) cont));
        // Unlike the six collectors above, this one is launched directly in viewModelScope with
        // the empty context and default start, not through runAction.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> new InitMapPositionCollector(this).invoke((Continuation) cont));
    }

    public final void onDevicePosition(DevicePosition devicePosition) {
        State state = (State) getState();
        // Rebuilds State from the current snapshot and replaces only the device position. The
        // other state handlers below follow the same pattern, each for its own field.
        setState(new State(devicePosition, state.getPins(), state.getClusteredPins(), state.getPolygons(), state.getPolylines(), state.getZoom(), state.getInitMapPosition(), state.getMapTileType()));
    }

    /**
     * Clustered pins are drawn by the cluster manager, the others one by one.
     */
    public final void onPins(List pins) {
        // Items that are not RouteStop, or whose getClustered() is false, go to single. For
        // example, [stopA clustered, stopB not, marker] gives clustered [stopA] and single [stopB,
        // marker], and input order is kept in both lists.
        List single = new ArrayList();
        List clustered = new ArrayList();
        for (Object pin : pins) {
            if (pin instanceof RouteStop && ((RouteStop) pin).getClustered()) {
                clustered.add(pin);
            } else {
                single.add(pin);
            }
        }
        State state = (State) getState();
        setState(new State(state.getDevicePosition(), single, clustered, state.getPolygons(), state.getPolylines(), state.getZoom(), state.getInitMapPosition(), state.getMapTileType()));
    }

    public final void onPolygons(List polygons) {
        State state = (State) getState();
        setState(new State(state.getDevicePosition(), state.getPins(), state.getClusteredPins(), polygons, state.getPolylines(), state.getZoom(), state.getInitMapPosition(), state.getMapTileType()));
    }

    public final void onPolylines(List polylines) {
        State state = (State) getState();
        setState(new State(state.getDevicePosition(), state.getPins(), state.getClusteredPins(), state.getPolygons(), polylines, state.getZoom(), state.getInitMapPosition(), state.getMapTileType()));
    }

    public final void onTileType(MapTileType mapTileType) {
        State state = (State) getState();
        setState(new State(state.getDevicePosition(), state.getPins(), state.getClusteredPins(), state.getPolygons(), state.getPolylines(), state.getZoom(), state.getInitMapPosition(), mapTileType));
    }

    public final void onZoom(MapGeometry zoom) {
        State state = (State) getState();
        setState(new State(state.getDevicePosition(), state.getPins(), state.getClusteredPins(), state.getPolygons(), state.getPolylines(), zoom, state.getInitMapPosition(), state.getMapTileType()));
    }

    /** Gestures on the map go out as map events. */
    public final void onMapGesture(mapmodel.MapGesture gesture) {
        // The boolean result of tryEmit is ignored, so nothing here reacts if the emit is not
        // accepted.
        this.pagingSource.holder.channel.tryEmit(gesture);
    }

    /** The position the camera stopped at. */
    public final void onMapCenter(map.overlay.CameraPosition position) {
        ((app.maptiles.MapState) this.filterSource.holder).mutableCameraState.setValue(position);
    }

    public final void onPin(RouteStop pin) {
        this.searchSource.invoke(pin);
    }

    public final void onPolygon(map.overlay.Polygon polygon) {
        // Polygon taps go into the same channel as map gestures, so whoever collects that channel
        // receives both kinds of value.
        this.pagingSource.holder.channel.tryEmit(polygon);
    }

    public final void onDismissPin() {
        this.titleSource.invoke();
    }

    /** A tapped cluster is shown whole. */
    public final void onCluster(List pins) {
        // Collects each pin's location in input order, which requires every element to be a
        // RouteStop. The list is handed to errorSource, the BoundsCollector injected as
        // errorVibration.
        List locations = new ArrayList();
        for (Object pin : pins) {
            locations.add(((RouteStop) pin).getLocation());
        }
        this.errorSource.invoke(locations);
    }

    /** The camera has carried out its request. */
    public final void onZoomConsumed() {
        // cacheSource is the ClearErrorAction passed in as clearErrorAction.
        this.cacheSource.invoke();
    }
}

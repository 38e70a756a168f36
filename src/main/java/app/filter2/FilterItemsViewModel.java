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
import map.overlay.MapTileType;
import map.overlay.DevicePosition;
import map.overlay.Zoom;

/**
 * Map view model: starts with an empty default state and keeps it updated from each injected
 * source.
 */
public final class FilterItemsViewModel extends BaseViewModel {
    public final ClearErrorAction cacheSource;
    public final BoundsCollector errorSource;
    public final EmitCommandAction filterSource;
    public final EmitJobAction pagingSource;
    public final ResultSink searchSource;
    public final EmitResultFlow sortSource;
    public final DismissAction titleSource;

    public FilterItemsViewModel(FetchLocationFlow deviceLocationAccessor, ReadStateGetter pinsAccessor, ReadItemsGetter polygonsAccessor, ReadBoundGetter polylinesAccessor, ReadHolderGetter tileTypeAccessor, ReadCountGetter zoomAccessor, ResultSink searchAccessor, DismissAction centerAccessor, EmitResultFlow notApplicableErrorAction, EmitCommandAction clearAllErrorsAction, EmitJobAction errorAction, ClearErrorAction clearErrorAction, BoundsCollector errorVibration) {
        // All list fields start as empty lists rather than null, so collectors can replace them
        // without null checks.
        super(new State(DevicePosition.DEFAULT, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, Zoom.DEFAULT, null, MapTileType.Normal));
        this.searchSource = searchAccessor;
        this.titleSource = centerAccessor;
        this.sortSource = notApplicableErrorAction;
        this.filterSource = clearAllErrorsAction;
        this.pagingSource = errorAction;
        this.cacheSource = clearErrorAction;
        this.errorSource = errorVibration;
        // Each source gets its own collector; they run independently, so their updates can arrive
        // in any order.
        runAction(new DevicePositionCollector(deviceLocationAccessor, this, null));
        runAction(new PinsCollector(pinsAccessor, this, null));
        runAction(new PolygonsCollector(polygonsAccessor, this, null));
        runAction(new PolylinesCollector(polylinesAccessor, this, null));
        runAction(new TileTypeCollector(tileTypeAccessor, this, null));
        runAction(new ZoomCollector(zoomAccessor, this, null));
        // Launched directly in the view model scope, separately from the runAction collectors; 3
        // is the default-argument mask for the two nulls.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitMapPositionCollector(this, null));
    }
}

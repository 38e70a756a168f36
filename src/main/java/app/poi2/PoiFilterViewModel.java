package app.poi2;

import Eu.B0_2;
import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.places.StateHolderSource;
import app.places2.ChargingPower;
import app.places2.ChargingStationFilter;

import callbacks.SuspendAction;

import Yt.v_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds the active {@link ChargingStationFilter}, starting from a default that
 * {@link #execute} restores.
 */
public final class PoiFilterViewModel implements StateHolderSource, SuspendAction {

    /**
     * A single shared instance serves both as the starting value and as the reset target.
     */
    public static final ChargingStationFilter defaultFilter = new ChargingStationFilter(
            ChargingPower.kw22To150,
            false,
            v_2.d,
            v_2.d,
            v_2.d);

    /**
     * Starts from defaultFilter, so observers always receive a non-null filter.
     */
    public final MutableStateFlow filterFlow = F_2.c(defaultFilter);

    /** Read-only view of the active {@link ChargingStationFilter}. */
    public final B0_2 filterState =
            new B0_2(filterFlow);

    @Override
    public Object execute(Continuation<? super Unit> cont) {
        // Restores the default and leaves the rest of the holder unchanged.
        filterFlow.k(defaultFilter);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the active charging-station filter in a state flow, starting from one shared default;
 * execute restores that default without suspending.
 */
package app.poi2;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.places.StateHolderSource;
import app.places2.ChargingPower;
import app.places2.ChargingStationFilter;

import callbacks.SuspendAction;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds the active {@link ChargingStationFilter}, starting from a default that
 * {@link #execute} restores.
 */
public final class PoiFilterViewModel implements StateHolderSource, SuspendAction {

    /**
     * The default uses the power range from getKw22To150, the boolean set to false and three empty
     * lists, and is one instance shared by all holders.
     */
    public static final ChargingStationFilter defaultFilter = new ChargingStationFilter(
            ChargingPower.Companion.getKw22To150(),
            false,
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList());

    public final MutableStateFlow filterFlow = StateFlowKt.MutableStateFlow(defaultFilter);

    /** Read-only view of the active {@link ChargingStationFilter}. */
    public final StateFlow filterState =
            FlowKt.asStateFlow(filterFlow);

    @Override
    public Object execute(Continuation<? super Unit> cont) {
        // Setting the default while it is already current emits nothing, because a state flow
        // drops values equal to the current one.
        filterFlow.setValue(defaultFilter);
        return Unit.INSTANCE;
    }
}

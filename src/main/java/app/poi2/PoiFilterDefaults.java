package app.poi2;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.places.FilterSource;
import app.places2.PlaceCategory;
import app.places2.PoiFilter;

import callbacks.SuspendAction;

import kotlin.Pair;
import kotlin.Unit;


import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Holds the {@link PoiFilter} chosen for each place category, starting from and reset to
 * {@link PoiFilter#Distance} for every category.
 */
public final class PoiFilterDefaults implements FilterSource, SuspendAction {

    /** Default filter per category — {@link PoiFilter#Distance} for each. */
    public static final Map defaultFilters = MapsKt.mapOf(new Pair[] {
            new Pair(PlaceCategory.Chargers, PoiFilter.Distance),
            new Pair(PlaceCategory.PaidParking, PoiFilter.Distance),
            new Pair(PlaceCategory.Restaurants, PoiFilter.Distance)
    });

    /** Current filter map. */
    public final MutableStateFlow filterFlow = StateFlowKt.MutableStateFlow(defaultFilters);

    @Override
    public Object execute(Continuation<? super Unit> cont) {
        Map defaults = defaultFilters;
        // The shared defaults map itself is published again, not a copy.
        filterFlow.setValue(defaults);
        return Unit.INSTANCE;
    }
}

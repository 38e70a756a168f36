package app.poi2;

import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.places.FilterSource;
import app.places2.PlaceCategory;
import app.places2.PoiFilter;

import callbacks.SuspendAction;

import kotlin.Pair;
import kotlin.Unit;

import Yt.C_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Holds the {@link PoiFilter} chosen for each place category, starting from and reset to
 * {@link PoiFilter#Distance} for every category.
 */
public final class PoiFilterDefaults implements FilterSource, SuspendAction {

    /** Default filter per category — {@link PoiFilter#Distance} for each. */
    public static final Map defaultFilters = C_2.i(new Pair[] {
            new Pair(PlaceCategory.Chargers, PoiFilter.Distance),
            new Pair(PlaceCategory.PaidParking, PoiFilter.Distance),
            new Pair(PlaceCategory.Restaurants, PoiFilter.Distance)
    });

    /** Current filter map. */
    public final MutableStateFlow filterFlow = F_2.c(defaultFilters);

    @Override
    public Object execute(Continuation<? super Unit> cont) {
        Map defaults = defaultFilters;
        // The shared defaults map itself is published again, not a copy.
        filterFlow.k(defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Orders TripStatisticsFilter values by a fixed display rank taken from the ordinal of each
 * filter's type, not by the ordinal itself.
 */
package app.viewmodel6;

import java.util.Comparator;

import app.trip.stats.TripStatisticsFilter;

import kotlin.NoWhenBranchMatchedException;

import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator implements Comparator {

    // display position of a filter's data type in the sorted list
    private final int sortRank(TripStatisticsFilter tripStatisticsFilter) {
        int i;
        // Ordinals 3 to 6 rank first (1 to 4), then 0 to 2 (5 to 7), then 7 to 9 (8 to 10). For
        // example, ordinal 3 sorts before ordinal 0.
        switch (tripStatisticsFilter.getType().ordinal()) {
            case 0:
                i = 5;
                break;
            case 1:
                i = 6;
                break;
            case 2:
                i = 7;
                break;
            case 3:
                i = 1;
                break;
            case 4:
                i = 2;
                break;
            case 5:
                i = 3;
                break;
            case 6:
                i = 4;
                break;
            case 7:
                i = 8;
                break;
            case 8:
                i = 9;
                break;
            case 9:
                i = 10;
                break;
            default:
                // A type with ordinal 10 or higher throws, so adding a type needs a new case here.
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    @Override
    public final int compare(Object tripStatisticsFilter, Object tripStatisticsFilter2) {
        Integer rank = sortRank((TripStatisticsFilter) tripStatisticsFilter);
        // Each ordinal has its own rank, so two filters compare equal only when their types match.
        return ComparisonsKt.compareValues(rank, sortRank((TripStatisticsFilter) tripStatisticsFilter2));
    }
}

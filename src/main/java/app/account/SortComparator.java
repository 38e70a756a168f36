/*
 * One Comparator for four badge orderings, chosen by key. The cast in each branch means the
 * elements being sorted must be of the type that key expects.
 */
package app.account;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import rewards.Badge;
import rewards.CategoryBadges;

public final class SortComparator implements Comparator<Object> {

    /**
     * Selects which ordering {@link #compare(Object, Object)} applies.
     */
    public final int key;

    public SortComparator(final int key) {
        this.key = key;
    }

    @Override
    public final int compare(final Object entry, final Object another) {
        switch (key) {
            case 0:
                // Key 0 puts the newest collectedAt first because the arguments are swapped;
                // compareValues ranks null below any value, so nulls come last.
                return ComparisonsKt.compareValues(((Badge) another).getCollectedAt(), ((Badge) entry).getCollectedAt());

            case 2:
                // Key 2 sorts CategoryBadges by weight, ascending; key 1 and any other key sort
                // Badge items ascending by collectedAt and by weight respectively.
                return ComparisonsKt.compareValues(((CategoryBadges) entry).getWeight(), ((CategoryBadges) another).getWeight());

            case 1:
                return ComparisonsKt.compareValues(((Badge) entry).getCollectedAt(), ((Badge) another).getCollectedAt());

            default:
                return ComparisonsKt.compareValues(((Badge) entry).getWeight(), ((Badge) another).getWeight());
        }
    }

}

package app.account;

import java.util.Comparator;

import app.ui9.ChargerScreenKt;
import rewards.Badge;
import rewards.CategoryBadges;

/**
 * One comparator class serving several orderings, chosen by key; each case casts to a fixed
 * element type, so mixing types throws ClassCastException.
 */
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
                // Arguments are swapped, so newest collected badges come first.
                return ChargerScreenKt.compareNullable(((Badge) another).collectedAt, ((Badge) entry).collectedAt);

            case 2:
                return ChargerScreenKt.compareNullable(((CategoryBadges) entry).weight, ((CategoryBadges) another).weight);

            case 1:
                return ChargerScreenKt.compareNullable(((Badge) entry).collectedAt, ((Badge) another).collectedAt);

            // Any key other than 0, 1 or 2 orders badges by weight ascending.
            default:
                return ChargerScreenKt.compareNullable(((Badge) entry).weight, ((Badge) another).weight);
        }
    }

}

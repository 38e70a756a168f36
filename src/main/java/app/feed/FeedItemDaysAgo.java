/*
 * Screen content value recording a count of days, compared and hashed by that count alone.
 */
package app.feed;

import app.ui9.DeliveryScreenContent;

import text.QueryParamBuilder;

public final class FeedItemDaysAgo extends DeliveryScreenContent {
    public final int days;

    public FeedItemDaysAgo(int i) {
        this.days = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedItemDaysAgo)) {
            return false;
        }
        // The instanceof test also rejects null; FeedItemDaysAgo(3) equals another
        // FeedItemDaysAgo(3) but not FeedItemDaysAgo(4).
        return this.days == ((FeedItemDaysAgo) obj).days;
    }

    @Override
    public final int hashCode() {
        // Hashing the same single field keeps hashCode consistent with equals.
        return Integer.hashCode(this.days);
    }

    @Override
    public final String toString() {
        return QueryParamBuilder.appendAndBuild(new StringBuilder("FeedItemDaysAgo(days="), this.days, ")");
    }
}

/*
 * Returns either the feed item or its formatted date from the captured ExtendedFeedItem, chosen by
 * kind on each call.
 */
package app.playback.bindings;

import app.charging5.ExtendedFeedItem;

public final class SourceProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ExtendedFeedItem source;

    public SourceProvider(ExtendedFeedItem source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return source.getFeedItem();
            // Any kind other than 0, including negatives, yields the date.
            default:
                return source.getFormattedDate();
        }
    }
}

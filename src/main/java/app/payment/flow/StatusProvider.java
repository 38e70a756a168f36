/*
 * A Producer that returns the FeedRepository's cache field as it stands at each invoke, not a
 * value captured at construction.
 */
package app.payment.flow;

import app.action3.Producer;

import app.billing.session.FeedRepository;

public final class StatusProvider implements Producer {
    public final FeedRepository source;

    public StatusProvider(FeedRepository source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.cache;
    }
}

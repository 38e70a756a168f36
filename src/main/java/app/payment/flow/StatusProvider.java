package app.payment.flow;

import app.action3.Producer;

import app.billing.session.BillingManager;

/**
 * Hands out the billing manager's cache as it is read at each call.
 */
public final class StatusProvider implements Producer {
    public final BillingManager source;

    public StatusProvider(BillingManager source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.cache;
    }
}

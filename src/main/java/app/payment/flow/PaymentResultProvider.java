/*
 * A Producer whose invoke builds the payment-result flow. FlowHelper.asFlow turns the
 * AccountFetcher into a flow, and each value passes through a FlowLambda carrying the
 * BillingRecord. Failures are caught by a NotFoundErrorHandler bound to this provider. Each invoke
 * builds a new pipeline; billingManager is not read here but is reachable through this.
 */
package app.payment.flow;

import app.action3.Producer;
import app.action3.FlowHelper;

import app.billing.session.FeedRepository;
import app.billing.session.BillingRecord;

import app.collect.FlowUtils;


import app.lambdas.FlowLambda;

import app.account2.AccountFetcher;

public final class PaymentResultProvider implements Producer {
    public final AccountFetcher flow;
    public final BillingRecord request;

    public final FeedRepository billingManager;

    public PaymentResultProvider(AccountFetcher flow, BillingRecord request, FeedRepository billingManager) {
        this.flow = flow;
        this.request = request;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        return FlowUtils.catchErrors(FlowUtils.transform(FlowHelper.asFlow(this.flow), new FlowLambda(null, this.request, 10)), new NotFoundErrorHandler(this, null));
    }
}

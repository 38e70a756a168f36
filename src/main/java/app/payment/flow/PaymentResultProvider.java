package app.payment.flow;

import app.action3.Producer;
import app.action3.ProducerFlows;

import app.billing.session.BillingManager;
import app.billing.session.BillingRecord;

import app.flow.FlowOps;

import app.flowutil.FlowErrorHandling;

import app.lambdas.FlowLambda;

import app.source.DataSource;

/**
 * Produces a flow of payment results that has the request's transform applied and errors routed to
 * a not-found handler.
 */
public final class PaymentResultProvider implements Producer {
    public final DataSource flow;
    public final BillingRecord request;

    public final BillingManager billingManager;

    public PaymentResultProvider(DataSource flow, BillingRecord request, BillingManager billingManager) {
        this.flow = flow;
        this.request = request;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        // catchErrors wraps the transformed flow, so failures raised by the transform also reach
        // the handler.
        return FlowErrorHandling.catchErrors(FlowOps.transformFlow(ProducerFlows.asFlow(this.flow), new FlowLambda(null, this.request, 10)), new NotFoundErrorHandler(this, null));
    }
}

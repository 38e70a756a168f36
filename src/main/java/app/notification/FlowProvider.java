package app.notification;

import app.account2.AccountFetcher;
import app.action3.Producer;
import app.collect.Flow2;
import app.di22.ProviderConfig;

import kotlin.Unit;

public final class FlowProvider implements Producer {
    public final AccountFetcher context;
    public final ProviderConfig source;
    public final ProviderFactory mapper;
    public final FeedbackInfoLoader handler;

    public FlowProvider(AccountFetcher context, ProviderConfig source, ProviderFactory mapper, FeedbackInfoLoader handler) {
        this.context = context;
        this.source = source;
        this.mapper = mapper;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // The unit value is passed as the string argument of the flow.
        // The producer takes no argument, so there is no text to pass (the Unit cast to String threw).
        String value = null;
        SubmitFeedbackFlow submitFeedbackFlow = new SubmitFeedbackFlow(this, value, null);
        // The flow is only wrapped here; submission runs when the result is collected.
        return new Flow2(submitFeedbackFlow, 3);
    }
}

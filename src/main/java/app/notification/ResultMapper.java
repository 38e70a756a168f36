/*
 * Suspending handler that turns FeedbackParams into a save flow: it builds a SaveFeedbackFlow from
 * this mapper and the params and returns it inside a Flow2, without suspending.
 */
package app.notification;

import app.account2.AccountFetcher;
import app.action3.SuspendHandler;
import app.collect.Flow2;

import kotlin.coroutines.Continuation;

public final class ResultMapper implements SuspendHandler {
    public final AccountFetcher context;
    public final CustomDriveAvailability source;
    public final ProviderFactory mapper;
    public final FeedbackInfoLoader handler;

    public ResultMapper(AccountFetcher context, CustomDriveAvailability source, ProviderFactory mapper, FeedbackInfoLoader handler) {
        this.context = context;
        this.source = source;
        this.mapper = mapper;
        this.handler = handler;
    }

    @Override
    public final Object handle(Object input, Continuation continuation) {
        // Input that is not FeedbackParams throws ClassCastException before any flow exists.
        FeedbackParams params = (FeedbackParams) input;
        SaveFeedbackFlow saveFlow = new SaveFeedbackFlow(this, params, null);
        return new Flow2(saveFlow, 3);
    }
}

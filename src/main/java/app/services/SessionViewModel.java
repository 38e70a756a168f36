package app.services;

import app.account2.UserNameFetcher;

import app.delivery.SourceProvider;

import app.state5.BaseViewModel;

import app.subscriptions.flow.ClearAction;

import app.resources.StringResource;

/**
 * Starts from an expiring-licences state with a null argument, then queues the subscription check
 * job once at construction.
 */
public final class SessionViewModel extends BaseViewModel<ExpiringLicencesState> {
    public final SourceProvider account;
    public final StringResource settings;
    public final ClearAction router;
    public final UserNameFetcher updates;

    public SessionViewModel(SourceProvider account, StringResource settings, ClearAction router, UserNameFetcher updates) {
        super(new ExpiringLicencesState(null));
        this.account = account;
        this.settings = settings;
        this.router = router;
        this.updates = updates;
        // Runs after every field is assigned, so the job can read the collaborators through this.
        runAction(new SubscriptionCheckJob(this, null));
    }

    /** A tap on the subscriptions row: the router opens the subscriptions screen. */
    public final void onSubscriptions() {
        this.router.invoke();
    }

    // The SubscriptionCheckJob is a plain suspend invoke(); this form runs it as the body of the action.
    private void runAction(SubscriptionCheckJob action) {
        runAction((scope, completion) -> action.invoke(completion));
    }
}

/*
 * Produces the notifications flow from the account fetcher. For each value the fetcher emits, it
 * starts a DispatchSuspendLambda (selector 13) bound to this factory, and passes every resulting
 * item through CarStatus on the way downstream.
 */
package app.notification2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.notification4.NotificationRepository;

public final class ObserverFlowFactory implements Producer {
    public final AccountFetcher context;
    public final NotificationRepository store;
    public final TaskRepository repository;
    public final CacheMarker sink;

    public ObserverFlowFactory(AccountFetcher context, TaskRepository repository, NotificationRepository store, CacheMarker sink) {
        this.context = context;
        this.repository = repository;
        this.store = store;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // transformLatest cancels the work for the previous account value when a new one arrives.
        // onEach runs CarStatus on each emitted item before passing it on unchanged.
        Flow notificationsFlow = FlowKt.onEach(FlowKt.transformLatest(FlowHelper.toFlow(this.context), new DispatchSuspendLambda(null, this, 13)), new CarStatus(this, null));
        return notificationsFlow;
    }
}

/*
 * Builds the flow that reports the results of updating one notification setting. It takes the
 * sink's ChannelFactory flow, drops nulls, maps each value through a ViewModelHost bound to this
 * builder and the setting, and wraps the mapped flow in a SwitchedFlow. The dispatcher then adds
 * loading state to it. The account fetcher, task repository and notification store are held only
 * for the stages that receive this builder.
 */
package app.notification2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.account2.AccountFetcher;
import app.action3.Producer;
import app.events6.EventEmitter;
import app.notification.ChannelFactory;
import app.notification4.NotificationRepository;
import app.poi.SwitchedFlow;
import app.ui9.ParkingItemsKt;

import flow.IndexedFlow;

import kotlin.Unit;

import app.notification3.NotificationSetting;

public final class FlowBuilder implements Producer {
    public final AccountFetcher context;
    public final TaskRepository repository;
    public final NotificationRepository store;
    public final CacheMarker sink;
    public final EventEmitter dispatcher;

    public FlowBuilder(AccountFetcher context, TaskRepository repository, NotificationRepository store, CacheMarker sink, EventEmitter dispatcher) {
        this.context = context;
        this.repository = repository;
        this.store = store;
        this.sink = sink;
        this.dispatcher = dispatcher;
    }

    public final IndexedFlow createFlow(NotificationSetting notificationSetting) {
        // The sink must be a ChannelFactory; its flow is wrapped in an IndexedFlow with selector
        // 24.
        IndexedFlow sharedFlow = new IndexedFlow(((ChannelFactory) sink).flow, 24);
        Flow flowBuilder = FlowKt.filterNotNull(sharedFlow);
        // The mapping step receives this builder and the setting, so it has the repositories, sink
        // and dispatcher available.
        ViewModelHost viewModelHost = new ViewModelHost(this, notificationSetting, null);
        int i = FlowKt.getDEFAULT_CONCURRENCY();
        Flow chainedFlow = FlowKt.map(flowBuilder, viewModelHost);
        // The mapped flow goes through a SwitchedFlow with selector 12 before withLoading attaches
        // the dispatcher's loading handling.
        return ParkingItemsKt.withLoading(new SwitchedFlow(chainedFlow, 12), dispatcher, null);
    }

    @Override
    public final Object invoke() {
        return createFlow((NotificationSetting) (Object) Unit.INSTANCE);
    }

    /** Updates one setting: the flow of the update's results, as createFlow builds it. */
    public final IndexedFlow invoke(NotificationSetting notificationSetting) {
        return createFlow(notificationSetting);
    }
}

/*
 * View model for an order detail screen that holds VehicleOrderState. It starts from an empty
 * state of blank strings, false flags, an empty list and null slots. Its constructor launches
 * ObserveCheckpointsContinuation through runAction. onBack only forwards to the orderRequests
 * invoker.
 */
package app.order;

import kotlin.collections.EmptyList;
import app.action3.ListenerInvoker;

import app.activation.EnrollmentResetSupplier;

import app.flows.CombinedFlowFactory;

import app.flows.FlowFactory;

import app.state5.BaseViewModel;

import kotlin.collections.CollectionsKt;

import app.resources.StringResource;

public final class OrderDetailViewModel extends BaseViewModel<VehicleOrderState> {
    public final ListenerInvoker orderRequests;
    public final CombinedFlowFactory orderRepository;
    public final FlowFactory orderSource;
    public final EnrollmentResetSupplier dispatchers;
    public final StringResource eventLogger;

    public OrderDetailViewModel(ListenerInvoker orderRequests, CombinedFlowFactory orderRepository, FlowFactory orderSource, EnrollmentResetSupplier dispatchers, StringResource eventLogger) {
        super(new VehicleOrderState(null, "", "", false, false, false, false, "", EmptyList.INSTANCE, null));
        this.orderRequests = orderRequests;
        this.orderRepository = orderRepository;
        this.orderSource = orderSource;
        this.dispatchers = dispatchers;
        this.eventLogger = eventLogger;
        // Runs after every field is assigned, so the launched action can already reach the
        // repositories and logger.
        runAction(new ObserveCheckpointsContinuation(this, null));
    }
    /** Back to the previous screen. */
    public final void onBack() {
        orderRequests.invoke();
    }
}

/*
 * View model for an order status list backed by OrderStatusState, starting from two blank strings,
 * a false flag and an empty list. After its fields are set, the constructor starts
 * ObserveStateContinuation via runAction. onOpenOrderStatusDetail only invokes the orderGateway
 * action.
 */
package app.order;

import kotlin.collections.EmptyList;
import app.state5.BaseViewModel;

import kotlin.collections.CollectionsKt;

import app.flows.CombinedFlowFactory;

import app.vehicle10.OrderDetailAction;

import app.resources.StringResource;

public final class OrderListViewModel extends BaseViewModel<OrderStatusState> {
    public final CombinedFlowFactory orderRepository;
    public final OrderDetailAction orderGateway;
    public final StringResource eventLogger;

    public OrderListViewModel(CombinedFlowFactory orderRepository, OrderDetailAction orderGateway, StringResource eventLogger) {
        super(new OrderStatusState("", "", false, EmptyList.INSTANCE));
        this.orderRepository = orderRepository;
        this.orderGateway = orderGateway;
        this.eventLogger = eventLogger;
        runAction(new ObserveStateContinuation(this, null));
    }

    /** Opens the order status detail screen. */
    public final void onOpenOrderStatusDetail() {
        orderGateway.invoke();
    }
}

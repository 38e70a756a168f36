/*
 * One FlowCollector class serves several flows; the kind fixed at construction picks how emit
 * reads both the emitted value and the target. Kind 0 loads URLs into a WebView, 1 and 2 turn
 * order results into new OrderListViewModel or OrderDetailViewModel state, 3 deletes or fetches
 * the push token, 4 resolves an internal deep link, 5 navigates to the tracker route, and any
 * other kind reacts to a Boolean connection flag by refreshing the MQTT client. A target or value
 * of the wrong type for the kind fails with ClassCastException.
 */
package app.state11;

import kotlinx.coroutines.BuildersKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Intent;
import android.webkit.WebView;

import app.analytics3.ActionKind;

import kotlinx.coroutines.flow.FlowCollector;

import app.collections.CollectionUtils2;
import kotlin.collections.EmptyList;

import app.dispatch3.CoroutineConfig;


import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;

import app.deeplink4.InternalDeepLink;
import app.deeplink5.DeepLinkHandler;
import app.deeplink5.DeepLinkRequest;

import app.nav.AnalyticsOptions;
import app.nav.ComposeRetryTarget;

import app.navigation4.ModelSourcePair;

import app.notifications.TokenFetcher;

import app.order.OrderCheckpointItem;
import app.order.OrderDetailViewModel;
import app.order.OrderIcon;
import app.order.OrderListViewModel;
import app.order.OrderStatusState;
import app.order.VehicleOrderState;

import app.mqtt.MqttConnectionManager;
import app.mqtt.RefreshUseCase;

import app.channel.ChannelType;

import app.polling.AndroidResources;

import app.screens2.GarviViaMappers;


import app.ui9.StateUpdater;

import app.ui10.ClimateScreens;
import app.ui10.DateAndFileUtils;
import app.ui10.PlugStateUtilsKt;

import app.vehicle.delivery.DateRange;
import app.vehicle.delivery.OrderCheckpoint;
import app.vehicle.delivery.OrderStatus;
import app.vehicle.delivery.OrderedVehicle;

import car.pairing.LogMessageSupplier;

import connection.ConnectionService;

import com.google.firebase.messaging.FirebaseMessaging;

import cz.beldavik.prinenix.library.deeplink.model.Link;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class UiEventCollector implements FlowCollector {
    /**
     * Values 0 to 5 have their own branches; every other value falls through to the Boolean
     * connection handling.
     */
    public final int kind;
    /**
     * Expected type by kind: WebView, OrderListViewModel, OrderDetailViewModel, TokenFetcher,
     * ModelSourcePair, ComposeRetryTarget, and ConnectionService for the default branch.
     */
    public final Object target;

    public UiEventCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit when the item is handled without suspending, or COROUTINE_SUSPENDED when a
     * nested suspending call suspended, so the flow later resumes through the passed continuation.
     */
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                UiEvent event = (UiEvent) value;
                // Only a LoadUrlEvent reaches the WebView, and its headers travel with the URL.
                if (event instanceof LoadUrlEvent) {
                    LoadUrlEvent load = (LoadUrlEvent) event;
                    ((WebView) target).loadUrl(load.url, load.headers);
                } else {
                    // Any other event, EmptyState included, leaves the WebView untouched.
                    boolean isEmpty = event instanceof EmptyState;
                }
                return Unit.INSTANCE;
            case 1:
                app.flow3.UiEvent e1 = (app.flow3.UiEvent) value;
                boolean isError = e1 instanceof ErrorResult;
                OrderListViewModel vm = (OrderListViewModel) target;
                OrderStatusState newState;
                // Error path: copy receives an empty string, a localized error text and false for
                // the flag that the loading path sets true.
                if (isError) {
                    OrderStatusState cur = (OrderStatusState) vm.getState();
                    Object[] args = new Object[0];
                    AndroidResources res = (AndroidResources) vm.eventLogger;
                    newState = OrderStatusState.copy(cur, "", res.getString(2131890319, args), false, 8);
                } else if (e1 instanceof Loading) {
                    OrderStatusState cur = (OrderStatusState) vm.getState();
                    newState = OrderStatusState.copy(cur, null, null, true, 11);
                } else {
                    // A result that is neither error, loading nor success fails loudly instead of
                    // leaving the state unchanged.
                    if (!(e1 instanceof SuccessResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SuccessResult s = (SuccessResult) e1;
                    OrderedVehicle vehicle = (OrderedVehicle) s.value;
                    OrderStatusState cur = (OrderStatusState) vm.getState();
                    OrderStatus status = vehicle.orderStatus;
                    DateRange dr = vehicle.deliveryDate;
                    AndroidResources res = (AndroidResources) vm.eventLogger;
                    String msgTitle;
                    // Ordinal 3 gets a fixed localized title, ordinal 4 an empty title, and every
                    // other status a title built from the delivery date.
                    switch (status.ordinal()) {
                        case 3:
                            Object[] a1 = new Object[0];
                            msgTitle = res.getString(2131890318, a1);
                            break;
                        case 4:
                            msgTitle = "";
                            break;
                        default: {
                            // The range is formatted in its Ordered style only when the status is
                            // Ordered; a missing range or a null formatted date leaves the title
                            // empty.
                            String dateStr = dr != null
                                    ? GarviViaMappers.formatDateRange(dr, status == OrderStatus.Ordered, false)
                                    : null;
                            msgTitle = dateStr != null
                                    ? res.getString(2131890312, new Object[]{dateStr})
                                    : "";
                            break;
                        }
                    }
                    Object[] a2 = new Object[0];
                    String statusText = res.getString(status.statusResId, a2);
                    // Only Ordered, InProduction and InDelivery become icons, kept in the enum's
                    // declaration order.
                    Iterable<OrderStatus> allEnumerators = OrderStatus.ENTRIES;
                    ArrayList<OrderStatus> result = new ArrayList<>();
                    for (OrderStatus o : allEnumerators) {
                        OrderStatus os = (OrderStatus) o;
                        if (os == OrderStatus.Ordered || os == OrderStatus.InProduction || os == OrderStatus.InDelivery) {
                            result.add(o);
                        }
                    }
                    // Capacity is the size of the filtered list, three entries.
                    ArrayList<OrderIcon> icons = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(result, 10));
                    for (OrderStatus os : result) {
                        OrderStatus unknown = OrderStatus.Unknown;
                        boolean isNext;
                        // A stage is flagged next when its ordinal is below the current status, or
                        // when both stage and status are Ordered; an Unknown status flags nothing.
                        if (status != unknown) {
                            OrderStatus ordered = OrderStatus.Ordered;
                            isNext = ((os == ordered) && (status == ordered)) || os.ordinal() < status.ordinal();
                        } else {
                            isNext = false;
                        }
                        // Done means exactly the current status, so with status Ordered the
                        // Ordered icon is both done and next, while a status of ordinal 5 marks
                        // all three stages next if their ordinals are lower.
                        boolean isDone = (status != unknown) && (status.ordinal() == os.ordinal());
                        icons.add(new OrderIcon(os.iconResId, isDone, isNext));
                    }
                    // Throws NullPointerException if there is no current state; the success state
                    // is built new rather than copied from it.
                    cur.getClass();
                    newState = new OrderStatusState(msgTitle, statusText, false, icons);
                }
                // Exactly one state update is published per emitted result.
                vm.setState(newState);
                return Unit.INSTANCE;
            case 2:
                app.flow3.UiEvent e2 = (app.flow3.UiEvent) value;
                boolean isError2 = e2 instanceof ErrorResult;
                OrderDetailViewModel vm2 = (OrderDetailViewModel) target;
                VehicleOrderState newState2;
                // Error path turns the ErrorResult into an error state through
                // ClimateScreens.toErrorState using the view model's resource helper.
                if (isError2) {
                    VehicleOrderState cur = (VehicleOrderState) vm2.getState();
                    newState2 = VehicleOrderState.copy(cur, null, null, null, false, false, true, false, null, null,
                            ClimateScreens.toErrorState((ErrorResult) e2, vm2.eventLogger), 471);
                } else if (e2 instanceof Loading) {
                    VehicleOrderState cur = (VehicleOrderState) vm2.getState();
                    newState2 = VehicleOrderState.copy(cur, null, null, null, true, false, false, false, null, null, null, 1015);
                } else {
                    // Same exhaustive check as the list branch.
                    if (!(e2 instanceof SuccessResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SuccessResult s = (SuccessResult) e2;
                    VehicleOrderState cur = (VehicleOrderState) vm2.getState();
                    OrderedVehicle vehicle = (OrderedVehicle) s.value;
                    String vin = vehicle.getVin();
                    OrderStatus status = vehicle.orderStatus;
                    AndroidResources res = (AndroidResources) vm2.eventLogger;
                    String subtitle;
                    // Unlike the list branch, ordinals 3 and 4 both get fixed texts, and the
                    // default branch falls back to a placeholder date string so the subtitle is
                    // never empty.
                    switch (status.ordinal()) {
                        case 3:
                            Object[] a1 = new Object[0];
                            subtitle = res.getString(2131890323, a1);
                            break;
                        case 4:
                            Object[] a2 = new Object[0];
                            subtitle = res.getString(2131886635, a2);
                            break;
                        default: {
                            DateRange dr = vehicle.deliveryDate;
                            String dateStr = dr != null
                                    ? GarviViaMappers.formatDateRange(dr, status == OrderStatus.Ordered, true)
                                    : null;
                            if (dateStr == null) {
                                Object[] a3 = new Object[0];
                                dateStr = res.getString(2131886431, a3);
                            }
                            subtitle = res.getString(2131890312, new Object[]{dateStr});
                            break;
                        }
                    }
                    Object[] a4 = new Object[0];
                    String statusText = res.getString(status.statusResId, a4);
                    // May be null; treated as an empty list when searching below.
                    List checkpoints = vehicle.getCheckPoints();
                    Iterable<OrderStatus> allStatuses = OrderStatus.ENTRIES;
                    ArrayList<OrderStatus> filtered = new ArrayList<>();
                    for (OrderStatus o : allStatuses) {
                        OrderStatus os = (OrderStatus) o;
                        if (os == OrderStatus.Ordered || os == OrderStatus.InProduction || os == OrderStatus.InDelivery) {
                            filtered.add(o);
                        }
                    }
                    ArrayList<OrderCheckpointItem> items = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(filtered, 10));
                    for (OrderStatus os : filtered) {
                        OrderStatus unknown = OrderStatus.Unknown;
                        boolean isNext;
                        if (status != unknown) {
                            OrderStatus ordered = OrderStatus.Ordered;
                            isNext = ((os == ordered) && (status == ordered)) || os.ordinal() < status.ordinal();
                        } else {
                            isNext = false;
                        }
                        boolean isDone = (status != unknown) && (status.ordinal() == os.ordinal());
                        // A stage without a label resource gets a null title.
                        Integer titleRes = os.labelResId;
                        String title = titleRes != null ? res.getString(titleRes.intValue()) : null;
                        String name;
                        // The InDelivery stage takes a different name while the vehicle is at
                        // ToHandover.
                        if (os == OrderStatus.InDelivery && status == OrderStatus.ToHandover) {
                            name = res.getString(2131890328);
                        } else {
                            Object[] a5 = new Object[0];
                            name = res.getString(os.nameResId, a5);
                        }
                        // Linear search for the first checkpoint whose status equals this stage;
                        // later duplicates for the same stage are ignored.
                        Iterable<OrderCheckpoint> iterable = checkpoints != null ? checkpoints : (Iterable) EmptyList.INSTANCE;
                        Iterator it = iterable.iterator();
                        Object found = null;
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (((OrderCheckpoint) item).orderStatus == os) {
                                found = item;
                                break;
                            }
                        }
                        OrderCheckpoint cp = (OrderCheckpoint) found;
                        // The estimate is always formatted with both flags true, whatever the
                        // current status.
                        String estimatedRange = null;
                        if (cp != null) {
                            DateRange dr2 = cp.getEstimatedDateRange();
                            if (dr2 != null) {
                                estimatedRange = GarviViaMappers.formatDateRange(dr2, true, true);
                            }
                        }
                        // A checkpoint without a date yields no date description at all.
                        String dateText = null;
                        if (cp != null) {
                            LocalDate d = cp.getDate();
                            dateText = d != null ? DateAndFileUtils.formatLocalizedShortDate(d) : null;
                        }
                        String dateDesc = null;
                        // Next is checked before done, so with status Ordered the Ordered stage,
                        // which is both, gets the active wording; cpStatus equals os here because
                        // the search matched on it.
                        if (cp != null && dateText != null) {
                            OrderStatus cpStatus = cp.orderStatus;
                            if (isNext) {
                                dateDesc = res.getString(cpStatus.dateActiveResId, dateText);
                            } else if (isDone) {
                                dateDesc = res.getString(cpStatus.dateDoneResId, dateText);
                            }
                        }
                        String estimatedText = estimatedRange != null
                                ? res.getString(2131890322, estimatedRange)
                                : null;
                        items.add(new OrderCheckpointItem(name, dateDesc, title, isDone, isNext, estimatedText, os.iconResId));
                    }
                    // Success copies in the VIN, subtitle, status text, cleared loading and error
                    // flags, the activation status's enabled flag and localized name, and the
                    // checkpoint items.
                    newState2 = VehicleOrderState.copy(cur, vin, subtitle, statusText, false, false, false,
                            PlugStateUtilsKt.isEnabledState(vehicle.activationStatus),
                            PlugStateUtilsKt.localizedName(vehicle.activationStatus, vm2.eventLogger),
                            items, null, 528);
                }
                vm2.setState(newState2);
                return Unit.INSTANCE;
            case 3:
                // Ordinal 0 deletes the push token, ordinal 1 fetches one; any other channel type
                // throws.
                switch (((ChannelType) value).ordinal()) {
                    case 0:
                        TokenFetcher fetcher0 = (TokenFetcher) target;
                        fetcher0.getClass();
                        // FirebaseMessaging.deleteToken(): resolves at once without a token, otherwise
                        // deletes it on Firebase's network executor; the task is not awaited.
                        FirebaseMessaging.getInstance().deleteToken();
                        return Unit.INSTANCE;
                    case 1:
                        TokenFetcher fetcher1 = (TokenFetcher) target;
                        fetcher1.getClass();
                        // fetchToken runs on CoroutineConfig.dispatcher; its value is discarded
                        // and only a suspension marker is passed upward.
                        Object result = BuildersKt.withContext(CoroutineConfig.dispatcher, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Object>, Object>) (scope, cont) -> fetcher1.fetchToken(cont), continuation);
                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = Unit.INSTANCE;
                        }
                        Object returned = result;
                        return returned == CoroutineSingletons.COROUTINE_SUSPENDED ? returned : Unit.INSTANCE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 4:
                InternalDeepLink deepLink = (InternalDeepLink) value;
                DeepLinkHandler handler = ((ModelSourcePair) target).source;
                // The deep link's destination is turned into a URL string and resolved with both
                // request flags false.
                String url = Link.constructor_impl(deepLink.getDestination());
                Object result2 = handler.resolveDeepLink(new DeepLinkRequest(url, false, false), continuation);
                // Suspension is propagated; once resolution completes without suspending, the
                // handler's result is dropped.
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 5:
                Intent intent = (Intent) value;
                ComposeRetryTarget composeTarget = (ComposeRetryTarget) target;
                ActionKind.companion.getClass();
                // Every arriving intent leads to the same tracker route with fixed options.
                String name = ActionKind.tracker.route();
                AnalyticsOptions options = new AnalyticsOptions(false, false, 0, false, false, -1, -1, -1, -1);
                ComposeRetryTarget.navigate(composeTarget, name, options, 4);
                return Unit.INSTANCE;
            default:
                // The default branch expects a Boolean; false is ignored.
                boolean connected = ((Boolean) value).booleanValue();
                if (connected) {
                    // Logs first, then refreshes, so the log entry precedes any refresh work.
                    StateUpdater.log((ConnectionService) target,
                            new LogMessageSupplier(18));
                    MqttConnectionManager manager = (MqttConnectionManager) ((ConnectionService) target).client;
                    manager.getClass();
                    // RefreshUseCase runs on the MQTT manager's own coroutine context, and emit
                    // waits for it before the next connection flag is collected.
                    Object result3 = BuildersKt.withContext(manager.getCoroutineContext(),
                            new RefreshUseCase(manager, null), continuation);
                    if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result3 = Unit.INSTANCE;
                    }
                    Object returned2 = result3;
                    return returned2 == CoroutineSingletons.COROUTINE_SUSPENDED ? returned2 : Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Holds PaymentMethodsState and starts a RefreshEffect once every collaborator is stored.
 * combineFlows fires userFlow and historyFlow through FlowHelper, pairs their latest values with a
 * kind 0 CombineFlowsLambda, and collects the pairs into CombinedStateCollector with
 * collectLatest. publishState writes an error built from an ErrorResult into a copy of the state.
 * findSelected picks the default card from a list.
 */
package app.dispatch5;

import kotlinx.coroutines.flow.FlowKt;

import app.account2.PipelineAction;
import app.account2.UserNameFetcher;
import app.action3.FlowHelper;
import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.cards.ApiRouteI;
import app.cards.ApiRouteO;
import app.cards.ApiRouteU;
import app.cards.ApiRoute;
import app.cards.CardLookup;
import app.cards.ContactRepository;
import app.cards.JsonParser;
import app.cards.MessageRepository;
import app.cards.SettingsStore;
import app.cards.SyncScheduler;
import app.fuel.PaymentCard;
import app.flow3.ErrorResult;
import app.net.request.UrlRequestInvoker;
import app.parking2.StateGetter;
import app.parking2.StoreStartCallable;
import app.state5.BaseViewModel;
import app.ui10.ClimateScreens;
import kotlinx.coroutines.flow.Flow;
import app.resources.StringResource;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class DashboardViewModel extends BaseViewModel<PaymentMethodsState> {

    public final JsonParser loadUser;
    public final MessageRepository loadBilling;
    public final ApiRouteI loadPlan;
    public final ContactRepository loadQuota;
    public final StoreStartCallable historyFlow;
    public final PipelineAction userFlow;
    public final UserNameFetcher sink;
    public final StateGetter notifier;
    public final ListenerInvoker navigator;
    public final SettingsStore cache;
    public final ApiRouteO settings;
    public final ApiRouteU limits;
    public final ApiRoute prefs;
    public final SyncScheduler feature;
    public final UrlRequestInvoker analytics;
    public final CardLookup events;
    public final ActionExecutor session;
    public final StringResource strings;

    public DashboardViewModel(JsonParser loadUser, MessageRepository loadBilling, ApiRouteI loadPlan,
                              ContactRepository loadQuota, StoreStartCallable historyFlow,
                              PipelineAction userFlow, UserNameFetcher sink, StateGetter notifier,
                              ListenerInvoker navigator, SettingsStore cache, ApiRouteO settings,
                              ApiRouteU limits, ApiRoute prefs, SyncScheduler feature,
                              UrlRequestInvoker analytics, CardLookup events, ActionExecutor session,
                              StringResource strings) {
        super(new PaymentMethodsState(
                "", false, null, true, "",
                EmptyList.INSTANCE, null, false, null, null
        ));
        this.loadUser = loadUser;
        this.loadBilling = loadBilling;
        this.loadPlan = loadPlan;
        this.loadQuota = loadQuota;
        this.historyFlow = historyFlow;
        this.userFlow = userFlow;
        this.sink = sink;
        this.notifier = notifier;
        this.navigator = navigator;
        this.cache = cache;
        this.settings = settings;
        this.limits = limits;
        this.prefs = prefs;
        this.feature = feature;
        this.analytics = analytics;
        this.events = events;
        this.session = session;
        this.strings = strings;

        // Runs after all fields are assigned, because RefreshEffect receives this view model;
        // starting it earlier could expose unset fields.
        runAction(new RefreshEffect(this, null));
    }

    /**
     * combine emits only after both flows have emitted once, and collectLatest cancels the
     * collector's running block when a newer pair arrives.
     */
    public static final Object combineFlows(DashboardViewModel dashboardViewModel, Continuation continuation) {
        Flow flow = (Flow) FlowHelper.fire(dashboardViewModel.userFlow);
        Flow flow2 = (Flow) FlowHelper.fire(dashboardViewModel.historyFlow);
        // This template instance is never resumed itself; the combiner's invoke creates a new
        // instance with the real continuation for each pair.
        CombineFlowsLambda fVar = new CombineFlowsLambda(3, null, 0);
        Object collect = FlowKt.collectLatest(FlowKt.combine(flow, flow2, fVar),
                new CombinedStateCollector(dashboardViewModel), continuation);
        // If collection suspends, COROUTINE_SUSPENDED is passed up so the caller suspends too; any
        // other value means collection ended, and Unit is returned.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return collect == coroutineSingletons ? collect : Unit.INSTANCE;
    }

    /**
     * The error is derived from the ErrorResult using this view model's strings, then written as a
     * copy of the current state.
     */
    public static final void publishState(DashboardViewModel dashboardViewModel, ErrorResult errorResult) {
        dashboardViewModel.setState(PaymentMethodsState.copy((PaymentMethodsState) dashboardViewModel.getState(),
                null, false, ClimateScreens.toErrorState(errorResult, dashboardViewModel.strings), false,
                null, null, null, false, null, null, 1011));
    }

    /**
     * Returns the first card with isDefault set, or else the first element, or null for an empty
     * list. Example: [A, B(default), C(default)] gives B, and [A, B] gives A. A non-PaymentCard
     * element throws ClassCastException.
     */
    public static PaymentCard findSelected(List list) {
        for (Object obj : (Iterable) list) {
            if (((PaymentCard) obj).isDefault) {
                return (PaymentCard) obj;
            }
        }
        return (PaymentCard) kotlin.collections.CollectionsKt.firstOrNull(list);
    }}

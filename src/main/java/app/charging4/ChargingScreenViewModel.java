package app.charging4;

import app.flow10.LoadRequester;
import charging.ContentRepository;
import app.flow10.ItemActionHandler;
import app.data.RequestHandler;
import app.events.EventHandler;
import app.action5.ActionExecutor;
import app.flow10.Collector;
import app.flow10.CombinedFlowProvider;
import app.flow10.FlowFactory;
import app.action3.ListenerInvoker;
import app.state5.BaseViewModel;
import app.resources.StringResource;

/**
 * Screen model for charging modes. It starts in a loading state with an empty list and begins
 * loading modes at construction.
 */
public final class ChargingScreenViewModel extends BaseViewModel {
	public final FlowFactory settings;
	public final Collector chargerStore;
	public final ItemActionHandler limitPolicy;
	public final LoadRequester timer;
	public final EventHandler billing;
	public final RequestHandler session;
	public final ActionExecutor tracker;
	public final StringResource strings;
	public final ListenerInvoker analytics;

	public ChargingScreenViewModel(CombinedFlowProvider combinedFlowCalculator, ContentRepository contentRepository, FlowFactory flowFactoryImpl, Collector collectorWorker, ItemActionHandler limitPolicy, LoadRequester chargingTimer, EventHandler eventHandler, RequestHandler requestHandler, ActionExecutor actionExecutor, StringResource stringResource, ListenerInvoker listenerInvoker)  {
		// true marks loading, and kotlin.collections.CollectionsKt.emptyList() is the empty collection shown until ChargeModeLoader
		// delivers data.
		super(new ChargeModeState(
				true,
				kotlin.collections.CollectionsKt.emptyList(),
				null,
				null
		));
		this.settings = flowFactoryImpl;
		this.chargerStore = collectorWorker;
		this.limitPolicy = limitPolicy;
		this.timer = chargingTimer;
		this.billing = eventHandler;
		this.session = requestHandler;
		this.tracker = actionExecutor;
		this.strings = stringResource;
		this.analytics = listenerInvoker;
		// Loading starts only after every field is assigned, because the loader reads this model.
		runAction(new ChargeModeLoader(combinedFlowCalculator, contentRepository, this, null));
	}
}

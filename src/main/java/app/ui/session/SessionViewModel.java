package app.ui.session;

import app.action3.ListenerInvoker;
import app.action4.SearchFlowFactory;
import app.action4.TodoFlowFactory;
import app.flows.LoadVehicleDetailsAction;
import app.net.request.UrlRequestInvoker;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import kotlin.collections.CollectionsKt;

/**
 * Session screen view model; starts with an empty FilterState and launches its initial action
 * during construction.
 */
public final class SessionViewModel extends BaseViewModel {
    public final StringResource config;
    public final LoadVehicleDetailsAction profile;
    public final SearchFlowFactory repository;
    public final ListenerInvoker session;
    public final TodoFlowFactory settings;
    public final UrlRequestInvoker tracker;

    public SessionViewModel(ListenerInvoker sessionStore, LoadVehicleDetailsAction profileStore,
            TodoFlowFactory preferencesStore, SearchFlowFactory repository2,
            UrlRequestInvoker loginTracker, StringResource injectedConfig) {
        // Initial state has no selection, two empty lists and every flag false.
        super(new FilterState(null, false, false, false,
                CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        this.session = sessionStore;
        this.profile = profileStore;
        this.settings = preferencesStore;
        this.repository = repository2;
        this.tracker = loginTracker;
        this.config = injectedConfig;
        // Started last, after every field is assigned, so the action can read all collaborators.
        runAction(new CarStatus(this, null));
    }
}

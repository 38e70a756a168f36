package app.ui.session;

import app.action3.ListenerInvoker;
import app.action4.SearchFlowFactory;
import app.action4.TodoFlowFactory;
import app.flows.LoadVehicleDetailsAction;
import app.net.request.UrlRequestInvoker;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SessionViewModel extends BaseViewModel<FilterState> {
    public final StringResource config;
    public final LoadVehicleDetailsAction profile;
    public final SearchFlowFactory repository;
    public final ListenerInvoker session;
    public final TodoFlowFactory settings;
    public final UrlRequestInvoker tracker;

    public SessionViewModel(ListenerInvoker sessionStore, LoadVehicleDetailsAction profileStore,
            TodoFlowFactory preferencesStore, SearchFlowFactory repository2,
            UrlRequestInvoker loginTracker, StringResource injectedConfig) {
        super(new FilterState(null, false, false, false,
                CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        this.session = sessionStore;
        this.profile = profileStore;
        this.settings = preferencesStore;
        this.repository = repository2;
        this.tracker = loginTracker;
        this.config = injectedConfig;
        runAction(new LoadTodosLambda(this));
    }

    /** The todo detail screen's back button. */
    public final void onGoBack() {
        session.invoke();
    }

    /** A todo opens (its text and link show) or closes again. */
    public final void onTodoSelected(FilterOption item) {
        FilterState state = getState();
        // A copy is edited, so the previous state's list is never changed in place.
        List<FilterOption> opened = new ArrayList<>(state.getOpenedTodoItems());
        // This toggles the item. remove returns true for an opened item and closes it; otherwise
        // the item is added. With opened [A], selecting A leaves [] and selecting B gives [A, B].
        if (!opened.remove(item)) {
            opened.add(item);
        }
        setState(new FilterState(state.getError(), state.isLoading(), state.isRefreshing(),
                state.isDataUnavailable(), state.getTodos(), CollectionsKt.toList(opened)));
    }

    /** Opens a todo's link. */
    public final void onOpenLink(String url) {
        // viewModelScope cancels this coroutine when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadFiltersRoutine(this, url));
    }

    /** Pull to refresh: the todos load again; the result clears isRefreshing. */
    public final void onRefresh() {
        FilterState state = getState();
        // isRefreshing is set before the load is launched, so it is already true while the load
        // runs.
        setState(new FilterState(state.getError(), state.isLoading(), true,
                state.isDataUnavailable(), state.getTodos(), state.getOpenedTodoItems()));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadTodosLambda(this));
    }

    /** The error screen is closed. */
    public final void onCloseError() {
        FilterState state = getState();
        // Only error changes, to null; every other field carries over.
        setState(new FilterState(null, state.isLoading(), state.isRefreshing(),
                state.isDataUnavailable(), state.getTodos(), state.getOpenedTodoItems()));
    }
}

/*
 * Holds the route filter screen's state. It starts with all four flags false and launches
 * SubscribeContinuation from the constructor. onFilterChanged keeps the given RouteSettings in
 * selected and replaces the state with a FilterState copied from those settings. onGoBack
 * delegates to the locationSource listener.
 */
package app.valvaria;

import androidx.lifecycle.ViewModelKt;

import app.action3.ListenerInvoker;

import app.route.importer.ConfirmRouteHandler;

import app.route.importer.FlowCombiner;

import app.route2.RouteSettings;

import app.state5.BaseViewModel;

public final class FilterViewModel extends BaseViewModel<FilterState> {
    public final FlowCombiner repository;
    public final ConfirmRouteHandler filters;
    public final ListenerInvoker locationSource;
    public RouteSettings selected;

    public FilterViewModel(FlowCombiner repository, ConfirmRouteHandler filters, ListenerInvoker locationSource) {
        super(new FilterState(false, false, false, false));
        this.repository = repository;
        this.filters = filters;
        this.locationSource = locationSource;

        // Launching in viewModelScope with the default start ties the coroutine's life to this
        // view model. It is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscribeContinuation(this, null));
    }

    /**
     * settings must not be null: its getters are called directly, and selected keeps the reference
     * for later use.
     */
    public final void onFilterChanged(RouteSettings settings) {
        this.selected = settings;

        FilterState currentState = (FilterState) getState();
        // getClass() only forces a null check on the current state. Its flags are not reused,
        // because all four come from settings.
        currentState.getClass();
        boolean includeFerries = settings.getIncludeFerries();

        setState(new FilterState(includeFerries, settings.getIncludeMotorways(), settings.getIncludeTollRoads(), settings.getIncludeBorderCrossings()));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        locationSource.invoke();
    }
}

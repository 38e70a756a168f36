/*
 * Holds a DepartureState for a list of departure items. The constructor stores its collaborators,
 * starts items as an empty list and then runs SaveTemperatureJob. The initializer and timers
 * updater are passed only to that job; neither is kept in a field.
 */
package app.charging.ui2;

import app.departures.DepartureInitializer;
import app.departures.DepartureLoadUseCase;
import app.departures.DepartureTimerTracker;
import app.departures.DepartureTimersUpdater;
import app.events.EventHandler;
import app.action5.ActionExecutor;
import java.util.List;
import kotlin.collections.EmptyList;
import app.data.RequestHandler;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class ItemsViewModel extends BaseViewModel<DepartureState> {
    public final ActionExecutor actionExecutor;
    public final EventHandler eventHandler;
    public final RequestHandler requestHandler;
    public final DepartureTimerTracker timerTracker;
    public final StringResource stringResources;
    public final DepartureLoadUseCase loadUseCase;
    /**
     * Not final: it starts empty and can be replaced by any code with access to the field.
     */
    public List items;

    public ItemsViewModel(DepartureInitializer departureInitializer, DepartureTimersUpdater departureTimersUpdater, DepartureTimerTracker departureTimerTracker, ActionExecutor actionExecutor, EventHandler eventHandler, RequestHandler requestHandler, StringResource stringResource, DepartureLoadUseCase departureLoadUseCase) {
        super(new DepartureState(7, null, false));
        this.timerTracker = departureTimerTracker;
        this.actionExecutor = actionExecutor;
        this.eventHandler = eventHandler;
        this.requestHandler = requestHandler;
        this.stringResources = stringResource;
        this.loadUseCase = departureLoadUseCase;
        // An empty list rather than null, so readers can iterate before anything is loaded.
        this.items = EmptyList.INSTANCE;
        // Runs last, after every field and the item list are set.
        runAction(new SaveTemperatureJob(this, departureInitializer, departureTimersUpdater, null));
    }
}

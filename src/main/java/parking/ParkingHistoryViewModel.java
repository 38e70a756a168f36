/*
 * View model for a ScreenState that starts with an empty title, a true flag, an empty subtitle, an
 * empty option list and no selected option, and that starts ObserveFirstStateJob when constructed.
 * ParkingStateCollector fills the title, flag, subtitle and options, and reads the selected option
 * to route a place through sink.
 */
package parking;

import app.dispatch8.ActionInvoker;
import app.action5.ActionExecutor;
import app.parking.data.NavigateUp;
import app.parking2.ModelGetter;
import app.parking2.EvraNexRouter;
import app.state5.BaseViewModel;

import kotlin.collections.EmptyList;
import app.resources.StringResource;

public final class ParkingHistoryViewModel extends BaseViewModel<ScreenState> {
    public final ModelGetter repository;
    public final EvraNexRouter sink;
    public final NavigateUp sessionRepository;
    public final ActionInvoker timeProvider;
    public final ActionExecutor tariffRepository;
    public final StringResource analytics;

    public ParkingHistoryViewModel(ModelGetter repository, EvraNexRouter sink, NavigateUp sessionRepository, ActionInvoker timeProvider, ActionExecutor tariffRepository, StringResource analytics) {
        // The initial true agrees with ParkingStateCollector's rule title.length() < 80, since the
        // empty title has length 0.
        super(new ScreenState("", true, "", EmptyList.INSTANCE, null));
        this.repository = repository;
        this.sink = sink;
        this.sessionRepository = sessionRepository;
        this.timeProvider = timeProvider;
        this.tariffRepository = tariffRepository;
        this.analytics = analytics;
        runAction(new ObserveFirstStateJob(this, null));
    }
}

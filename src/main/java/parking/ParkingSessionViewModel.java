/*
 * View model for a BannerState of a title, a subtitle and a flag, starting with two empty strings
 * and true, with CollectStateJob started on construction. onConfirm hands off to
 * ParkingSessionActions.confirm, onCancel invokes sessionRepository, and onCopyMessage sends the
 * current title and subtitle as ClipboardData through timeProvider.
 */
package parking;

import app.dispatch8.ActionInvoker;
import app.action5.ActionExecutor;
import app.parking.data.NavigateUp;
import app.parking2.ModelGetter;
import app.parking2.EvraNexRouter;
import app.state5.BaseViewModel;

import app.resources.StringResource;

public final class ParkingSessionViewModel extends BaseViewModel<BannerState> {
    public final ModelGetter repository;
    public final EvraNexRouter sink;
    public final NavigateUp sessionRepository;
    public final ActionInvoker timeProvider;
    public final ActionExecutor tariffRepository;
    public final StringResource analytics;

    public ParkingSessionViewModel(ModelGetter repository, EvraNexRouter sink, NavigateUp sessionRepository, ActionInvoker timeProvider, ActionExecutor tariffRepository, StringResource analytics) {
        super(new BannerState("", "", true));
        this.repository = repository;
        this.sink = sink;
        this.sessionRepository = sessionRepository;
        this.timeProvider = timeProvider;
        this.tariffRepository = tariffRepository;
        this.analytics = analytics;
        // The last constructor step, so the job sees every assigned field.
        runAction(new CollectStateJob(this, null));
    }

    /** Accepts the area's message: the place goes on, accepted, to the step it leads to. */
    public final void onConfirm() {
        ParkingSessionActions.confirm(this);
    }

    /** Leaves the message without accepting it. */
    public final void onCancel() {
        sessionRepository.invoke();
    }

    /** Copies the message (its title and text) to the clipboard. */
    public final void onCopyMessage() {
        // Read at call time, so before any data is set the clipboard receives the empty starting
        // strings.
        BannerState banner = getState();
        timeProvider.dispatchEvent(new app.clipboard.ClipboardData(banner.getTitle(), banner.getSubtitle()));
    }
}

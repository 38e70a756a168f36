/*
 * Holds the MeldeNor screen's State and the collaborators that StateCollector uses when events
 * arrive. StateCollector reads and replaces the State here. It then emits into sessionEvents,
 * parkingSessionRepository, sessionTracker, cardRepository or eventBus, depending on its kind.
 * Result events go to eventDispatcher first, and then the guest flag in the State decides where
 * the next emission goes.
 */
package app.parking.ui;

import parking.api.EventBus;
import app.action5.ActionExecutor;
import app.enrollment.PairingInputResolver;
import app.enrollment.ShowResultAction;
import app.enrollment.VinInputAction;
import app.flow14.CloseAction;
import app.flow6.ClearCacheAction;
import app.activation.GuestNominationFlow;
import app.net.request.RefreshAction;
import app.net.request.UrlRequestInvoker;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.mapping2.DetailPresenter;

public final class MeldeNorViewModel extends BaseViewModel {

    public boolean busy;
    public boolean done;

    public final ShowResultAction vehicleRepository;

    public final EventBus eventBus;

    public final VinInputAction cardRepository;

    public final PairingInputResolver enrollmentRepository;

    public final ActionExecutor locationRepository;

    public final UrlRequestInvoker tracker;

    public final CloseAction parkingSessionRepository;

    public final ClearCacheAction sessionTracker;

    public final DetailPresenter eventDispatcher;

    public final GuestNominationFlow locationProvider;

    /**
     * StateCollector emits into this right after it records a guest nomination in the State.
     */
    public final RefreshAction sessionEvents;
    public final StringResource errorReporter;

    public MeldeNorViewModel(ShowResultAction vehicleRepository, EventBus eventBus, VinInputAction cardRepository, PairingInputResolver enrollmentRepository, ActionExecutor locationRepository, UrlRequestInvoker tracker, CloseAction parkingSessionRepository, ClearCacheAction sessionTracker, DetailPresenter eventDispatcher, GuestNominationFlow locationProvider, RefreshAction sessionEvents, StringResource errorReporter) {
        // Starts with no guest nomination and no valid scan; the State constructor derives
        // isInvalidCodeScanned from the scan flag, so it starts out true.
        super(new State(false, false));
        this.vehicleRepository = vehicleRepository;
        this.eventBus = eventBus;
        this.cardRepository = cardRepository;
        this.enrollmentRepository = enrollmentRepository;
        this.locationRepository = locationRepository;
        this.tracker = tracker;
        this.parkingSessionRepository = parkingSessionRepository;
        this.sessionTracker = sessionTracker;
        this.eventDispatcher = eventDispatcher;
        this.locationProvider = locationProvider;
        this.sessionEvents = sessionEvents;
        this.errorReporter = errorReporter;
    }
}

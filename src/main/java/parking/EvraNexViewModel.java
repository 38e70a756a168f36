/*
 * View model for a SessionState that starts with empty strings, every flag false and a null last
 * value. It keeps nine injected collaborators and starts ObserveStateCoroutine from its
 * constructor. POLL_INTERVAL is worked out once, when the class loads.
 */
package parking;

import app.action3.ListenerInvoker;
import app.dispatch8.ActionInvoker;
import app.screens2.DurationUtils;
import app.events.EventHandler;
import app.action5.ActionExecutor;
import app.parking.data.OpenMapParking;
import app.parking.data.PlateFlowProvider;
import app.timing.jvm.MaxStay;
import app.timing.jvm.TemporalUnit;
import app.parking2.ScopedLaunchAction;
import app.parking2.SessionStartAction;
import app.state5.BaseViewModel;

import kotlinx.coroutines.Job;
import app.resources.StringResource;

public final class EvraNexViewModel extends BaseViewModel {
    public final ListenerInvoker paymentRepository;
    public final ScopedLaunchAction parkingRepository;
    public final PlateFlowProvider locationRepository;
    public final ActionInvoker tokenRepository;
    public final ActionExecutor accountRepository;
    public final EventHandler sessionRepository;
    public final SessionStartAction timeProvider;
    public final OpenMapParking tariffRepository;
    public final StringResource analytics;
    /**
     * Mutable Job slot; Java leaves it null until something assigns it.
     */
    public Job serviceBookingState;
    public static final long POLL_INTERVAL;
    public static final int INITIAL_INDEX = 0;

    static {
        int defaultValue = MaxStay.defaultValue;
        // One minute, expressed as the long duration value that DurationUtils produces.
        POLL_INTERVAL = DurationUtils.toDuration(1, TemporalUnit.MINUTES);
    }

    public EvraNexViewModel(ListenerInvoker paymentRepository, ScopedLaunchAction parkingRepository, PlateFlowProvider locationRepository, ActionInvoker tokenRepository, ActionExecutor accountRepository, EventHandler sessionRepository, SessionStartAction timeProvider, OpenMapParking tariffRepository, StringResource analytics) {
        // Starting state, shown before anything has been observed.
        super(new SessionState("", "", "", "", "", "", "", "", false, false, false, false, false, false, null));
        this.paymentRepository = paymentRepository;
        this.parkingRepository = parkingRepository;
        this.locationRepository = locationRepository;
        this.tokenRepository = tokenRepository;
        this.accountRepository = accountRepository;
        this.sessionRepository = sessionRepository;
        this.timeProvider = timeProvider;
        this.tariffRepository = tariffRepository;
        this.analytics = analytics;
        // Launched as the last constructor step, after every field is assigned, so the coroutine
        // given this view model never sees an unset collaborator.
        runAction(new ObserveStateCoroutine(this, null));
    }
}

/*
 * View model for an AddressTimerState. It keeps four injected collaborators and starts
 * ObserveItemsJob once its fields are set. RECEIPT_INTERVAL is one minute, worked out when the
 * class loads as a long duration from DurationUtils.
 */
package parking;

import app.screens2.DurationUtils;
import app.parking.data.OpenEvraNexSessionDetail;
import app.timing.jvm.MaxStay;
import app.timing.jvm.TemporalUnit;
import app.parking2.FlowCollectorRunner;
import app.parking2.SessionStartAction;
import app.state5.BaseViewModel;

import kotlinx.coroutines.Job;
import app.resources.StringResource;

public final class ParkingReceiptViewModel extends BaseViewModel<AddressTimerState> {
    public final OpenEvraNexSessionDetail receiptRepository;
    public final FlowCollectorRunner sink;
    public final SessionStartAction sessionRepository;
    public final StringResource analytics;
    /**
     * Mutable Job slot, null until something assigns it.
     */
    public Job serviceBookingState;
    public static final long RECEIPT_INTERVAL;
    public static final int DEFAULT_DELAY = 0;

    static {
        int defaultValue = MaxStay.defaultValue;
        RECEIPT_INTERVAL = DurationUtils.toDuration(1, TemporalUnit.MINUTES);
    }

    public ParkingReceiptViewModel(OpenEvraNexSessionDetail receiptRepository, FlowCollectorRunner sink, SessionStartAction sessionRepository, StringResource analytics) {
        super(new AddressTimerState());
        this.receiptRepository = receiptRepository;
        this.sink = sink;
        this.sessionRepository = sessionRepository;
        this.analytics = analytics;
        // Started after all fields are assigned, so the job given this view model sees each
        // collaborator.
        runAction(new ObserveItemsJob(this, null));
    }
}

package app.parking.ui;

import parking.api.EventBus;
import app.enrollment.ShowResultAction;
import app.enrollment.VinExtractor;
import app.state5.BaseViewModel;

/**
 * Starts on the main screen; the scanned flag begins false and is not set anywhere in this class.
 */
public final class QrEnrollmentViewModel extends BaseViewModel {

    public final VinExtractor enrollmentRepository;
    public final ShowResultAction qrRepository;

    public final EventBus events;

    public boolean scanned;

    /**
     * The two repository parameters are stored under swapped-looking names; the field types, not
     * the names, say what each holds.
     */
    public QrEnrollmentViewModel(VinExtractor enrollmentRepository, ShowResultAction qrRepository, EventBus events) {
        super(Screen.main);
        this.enrollmentRepository = enrollmentRepository;
        this.qrRepository = qrRepository;
        this.events = events;
    }
}

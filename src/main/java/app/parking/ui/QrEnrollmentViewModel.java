package app.parking.ui;

import parking.api.EventBus;
import app.enrollment.ShowResultAction;
import app.mapping.VinInput;
import app.vehicle.delivery.Vin;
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

    /** Takes the first scanned text that holds a VIN as the enrollment's VIN input, then leaves the scanner. */
    public final void onTextScanned(String text) {
        if (scanned) {
            return;
        }
        Vin vin = enrollmentRepository.invoke(text);
        if (vin == null) {
            return;
        }
        scanned = true;
        qrRepository.handleInput(new VinInput(vin, true));
        onGoBack();
    }

    /** Asks the enrollment screens (through the event bus) to return to the main screen. */
    public final void onGoBack() {
        events.send(Screen.main);
    }
}

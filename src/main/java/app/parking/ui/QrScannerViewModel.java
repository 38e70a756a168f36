package app.parking.ui;

import app.account2.CameraSource;
import app.account2.SessionLoadAction;
import parking.api.EventBus;
import app.action5.ActionResolver;
import app.enrollment.FlowFactory;
import app.enrollment.IntroFlowFactory;
import app.enrollment.QrInfoAction;
import app.enrollment.ResetAction;
import app.enrollment.ResultAction;
import app.enrollment.ShowResultAction;
import app.enrollment.VinInfoAction;
import app.enrollment.VinScannerAction;
import app.mapping.InputMethod;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class QrScannerViewModel extends BaseViewModel<ViewState> {

    public final IntroFlowFactory scanRepository;

    public final CameraSource cameraSource;

    public final VinInfoAction vehicleRepository;

    public final QrInfoAction enrollmentRepository;

    public final VinScannerAction cardRepository;

    public final ResultAction locationRepository;

    public final SessionLoadAction cameraProvider;

    public final FlowFactory parkingRepository;

    public final ShowResultAction sessionRepository;

    public final ResetAction paymentRepository;

    public final EventBus eventBus;

    public final ActionResolver tokenProvider;
    public final StringResource errorReporter;

    public QrScannerViewModel(IntroFlowFactory scanRepository, CameraSource cameraSource, VinInfoAction vehicleRepository, QrInfoAction enrollmentRepository, VinScannerAction cardRepository, ResultAction locationRepository, SessionLoadAction cameraProvider, FlowFactory parkingRepository, ShowResultAction sessionRepository, ResetAction paymentRepository, EventBus eventBus, ActionResolver tokenProvider, StringResource errorReporter) {
        // Starts on the QR scanner input method with empty text fields and both flags false.
        super(new ViewState("", null, false, false, "", "", InputMethod.QrScanner));
        this.scanRepository = scanRepository;
        this.cameraSource = cameraSource;
        this.vehicleRepository = vehicleRepository;
        this.enrollmentRepository = enrollmentRepository;
        this.cardRepository = cardRepository;
        this.locationRepository = locationRepository;
        this.cameraProvider = cameraProvider;
        this.parkingRepository = parkingRepository;
        this.sessionRepository = sessionRepository;
        this.paymentRepository = paymentRepository;
        this.eventBus = eventBus;
        this.tokenProvider = tokenProvider;
        this.errorReporter = errorReporter;
        // Scan observation begins as soon as the view model is built, so every dependency must
        // already be assigned.
        runAction(new ObserveScanJob(this, null));
    }
}

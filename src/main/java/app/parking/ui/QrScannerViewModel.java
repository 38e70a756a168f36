/*
 * Runs the VIN entry and QR scanner screen from one ViewState. Every handler reads it with
 * getState and replaces it with a full copy. The text handlers only rewrite fields: typing sets
 * the VIN and clears the inline error, dismissing the dialog clears the dialog flag, and changing
 * tab sets the subsection. The open and back handlers pass the work to injected actions. The VIN
 * check runs in a coroutine launched in the view model's scope, and an ObserveScanJob started from
 * the constructor follows scan results.
 */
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
import app.mapping.Subsection;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // The initial state has an empty VIN, no inline error, no loading, no dialog, an empty
        // error title and body, and the QrScanner subsection selected.
        super(new ViewState("", null, false, false, "", "", Subsection.QrScanner));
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
        // The job is started only after every field is assigned, so it cannot run against an unset
        // dependency.
        runAction(new ObserveScanJob(this, null));
    }

    /** Checks the typed VIN (the check and the lookup run in the view model's scope). */
    public final void onProcessVin() {
        // The VIN is read before the launch, so the check uses the text as it was when the user
        // tapped, even if the input changes while the coroutine waits.
        String vin = getState().getVin();
        // The lambda ignores the scope argument and passes the coroutine's continuation to
        // ValidateInputLambda, so the check runs as the body of the launched coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, cont) -> new ValidateInputLambda(this, vin).invoke((Continuation) cont));
    }

    /** Takes the typed text as the VIN and clears the inline error. */
    public final void onVinInput(String vin) {
        ViewState state = getState();
        // Only the VIN is replaced and the inline error set to null, and every other field is
        // copied. For example, typing "WBA1" while an error shows leaves "WBA1" in the field with
        // no error and the same loading and dialog state.
        updateState(state.copy(vin, null, state.isLoading(), state.isDialogError(), state.getErrorTitle(), state.getErrorBody(), state.getSelectedSubsection()));
    }

    public final void onGoBack() {
        // Going back goes through the injected ResultAction rather than the event bus that several
        // other parking screens use.
        locationRepository.invoke();
    }

    public final void onDialogErrorConsumed() {
        ViewState state = getState();
        // Only isDialogError drops to false; the inline error message, the error title and the
        // body all stay in the state.
        updateState(state.copy(state.getVin(), state.getInputErrorMessage(), state.isLoading(), false, state.getErrorTitle(), state.getErrorBody(), state.getSelectedSubsection()));
    }

    public final void onOpenVinInfo() {
        // Opening the VIN help is handed entirely to the injected VinInfoAction.
        vehicleRepository.invoke();
    }

    public final void onOpenQrInfo() {
        // Opening the QR help is handed entirely to the injected QrInfoAction.
        enrollmentRepository.invoke();
    }

    public final void onOpenVinScanner() {
        // Opening the VIN scanner is handed entirely to the injected VinScannerAction.
        cardRepository.invoke();
    }

    /** The QR tab's (and the QR intro's) scan button: the enrollment's QR scanner opens over this screen. */
    public final void onOpenQrScanner() {
        ((app.flags3.Navigator) vehicleRepository.controller).navigateToEnrollmentQrScanner(null);
    }

    /**
     * Changing tab keeps the VIN, the errors and the loading flag, so text typed on one tab is
     * still there after switching back.
     */
    public final void onSubsectionChanged(Subsection subsection) {
        ViewState state = getState();
        updateState(state.copy(state.getVin(), state.getInputErrorMessage(), state.isLoading(), state.isDialogError(), state.getErrorTitle(), state.getErrorBody(), subsection));
    }
}

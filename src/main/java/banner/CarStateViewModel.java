package banner;

import enrollment.EnrollmentBannerType;
import app.enrollment2.Battery;
import app.enrollment2.CarStatusRepository;
import app.enrollment2.CloseSessionAction;
import app.enrollment2.ConvertAndCollect;
import app.enrollment2.EnrollmentQrIntroAction;
import app.enrollment2.SearchServiceAction;
import app.enrollment2.StateGetter;
import app.action3.FlowHelper;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Banner view model; it starts in a loading state and launches three collectors while it is being
 * built.
 */
public final class CarStateViewModel extends BaseViewModel<BannerState> {
    public final StringResource vehicleRepository;
    public final CloseSessionAction statusReporter;
    public final StateGetter vehicleScanner;
    public final Battery connectionMonitor;
    public final EnrollmentQrIntroAction pairingRegistry;
    public final ConvertAndCollect notifier;
    public final CarStatusRepository clock;
    public final SearchServiceAction dataSync;

    public CarStateViewModel(StringResource vehicleRepository, CloseSessionAction statusReporter, StateGetter vehicleScanner, Battery connectionMonitor, EnrollmentQrIntroAction pairingRegistry, ConvertAndCollect notifier, CarStatusRepository clock, SearchServiceAction dataSync) {
        // Initial state: both flags false, banner type LoadingCar, nothing in the last slot.
        super(new BannerState(false, false, EnrollmentBannerType.LoadingCar, null));
        this.vehicleRepository = vehicleRepository;
        this.statusReporter = statusReporter;
        this.vehicleScanner = vehicleScanner;
        this.connectionMonitor = connectionMonitor;
        this.pairingRegistry = pairingRegistry;
        this.notifier = notifier;
        this.clock = clock;
        this.dataSync = dataSync;
        // Fields are assigned before the collectors start, because the collectors read them from
        // this view model.
        runAction((scope, completion) -> new BannerStateCollector(this).collect((CoroutineScope) scope, (Continuation) completion));
        runAction((scope, completion) -> new ServiceBannerCollector(this).collect((Continuation) completion));
        runAction((scope, completion) -> new BannerStateEmitter(this).emit((CoroutineScope) scope, (Continuation) completion));
    }

    /** The enrollment banner is closed: the session's waiting event is cleared, which hides it. */
    public final void onDismissEnrollmentBanner() {
        FlowHelper.trigger(statusReporter);
    }

    /** The enrollment banner's action: on to the QR enrollment intro. */
    public final void onActivateVehicle() {
        FlowHelper.trigger(pairingRegistry);
    }

    /** "Later" on the service partner banner: it is stamped with the current time. */
    public final void onPostponeServiceBanner() {
        launch((scope, completion) -> new RefreshTimestampUpdate(this).run((Continuation) completion));
    }

    /** The service partner banner is dismissed: its stamp is cleared (0). */
    public final void onDismissServiceBanner() {
        launch((scope, completion) -> new ResetTimestampUpdate(this).run((Continuation) completion));
    }

    /** The service partner banner's action: on to the service partner search. */
    public final void onSelectServicePartner() {
        FlowHelper.trigger(dataSync);
    }
}

package app.parking.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;



import parking.api.EventBus;
import app.dispatch9.DataSupplier;
import app.enrollment.EnrollmentUseCase;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class CardEnrollmentViewModel extends BaseViewModel<EnrollmentState> {

    public final DataSupplier cardRepository;

    public final EnrollmentUseCase vehicleRepository;

    public final EventBus events;
    public final StringResource errorReporter;

    public CardEnrollmentViewModel(DataSupplier cardRepository, EnrollmentUseCase vehicleRepository, EventBus events, StringResource errorReporter) {
        // Both enrollment state fields start null until the collect job fills them.
        super(new EnrollmentState(null, null));
        this.cardRepository = cardRepository;
        this.vehicleRepository = vehicleRepository;
        this.events = events;
        this.errorReporter = errorReporter;
        // The state collection job is queued before the error reporting job is launched, both
        // bound to this view model's lifecycle scope.
        runAction(new CollectStateJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportErrorJob(this, null));
    }

    /** The error is acknowledged: it is cleared and the component (if any) shows again. */
    public final void onUnderstood() {
        EnrollmentState state = getState();
        updateState(state.copy(state.getEnrollmentComponent(), null));
    }

    /** The enrollment is given up: back to the main screen, as the other parking screens go back. */
    public final void onCancel() {
        events.send(Screen.main);
    }
}

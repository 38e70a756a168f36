package app.parking.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;



import parking.api.EventBus;
import app.enrollment.EnrollmentFlowStarter;
import app.enrollment.ValueGetter;
import app.location.LocationSource;
import app.mapping.IntroData;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class RemoteParkingViewModel extends BaseViewModel<TitleState> {

    public final EnrollmentFlowStarter parkingRepository;
    public final LocationSource locationSource;
    public final EventBus events;

    public RemoteParkingViewModel(ValueGetter introDataGetter, StringResource stringResource, EnrollmentFlowStarter parkingRepository, LocationSource locationSource, EventBus events) {
        // Starts with an empty title and the flag set to true until intro data is available.
        super(new TitleState(null, "", true));
        this.parkingRepository = parkingRepository;
        this.locationSource = locationSource;
        this.events = events;
        // When the getter yields no intro data, no title job is launched and the initial title
        // state stays in place.
        IntroData invoke = (IntroData) introDataGetter.invoke();
        if (invoke != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BuildTitleStateJob(this, stringResource, invoke, null));
        }
    }

    /** The confirm button: starts the enrollment flow selected for the car (its platform and VIN). */
    public final void onStartActivation() {
        parkingRepository.invoke(kotlin.Unit.INSTANCE);
    }

    /** The close button: asks the enrollment screens (through the event bus) to return to the main screen. */
    public final void onGoBack() {
        events.send(Screen.main);
    }
}

package app.parking.ui;

import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.d0_2;

import parking.api.EventBus;
import app.enrollment.EnrollmentFlowStarter;
import app.enrollment.ValueGetter;
import app.location.LocationSource;
import app.mapping.IntroData;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class RemoteParkingViewModel extends BaseViewModel {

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
            CoroutineLauncher.launch(d0_2.l(this),
                    null, null, new BuildTitleStateJob(this, stringResource, invoke, null), 3);
        }
    }
}

package app.consent2;

import app.action5.ActionResolver;
import app.licenses.SessionSource;
import app.licenses.VehicleSource;
import app.state5.BaseViewModel;

import app.resources.StringResource;

public final class SessionViewModel extends BaseViewModel {
    public final ActionResolver clock;
    public final SessionSource sessionSource;
    public final StringResource pricingSource;
    public final VehicleSource vehicleSource;

    public SessionViewModel(SessionSource mobileSessionManager, VehicleSource vehicleRepository, StringResource pricingFormatter, ActionResolver dateTimeFormatter) {
        // Starts with no error, empty links and all flags false until the first fetch result
        // arrives.
        super(new LegalState(null, false, false, false, "", ""));
        this.sessionSource = mobileSessionManager;
        this.vehicleSource = vehicleRepository;
        this.pricingSource = pricingFormatter;
        this.clock = dateTimeFormatter;

        // Collection starts at construction, so state updates may begin before any UI observes it.
        runAction(new CollectTermsFlowContinuation(this, null));
    }
}

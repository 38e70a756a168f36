package app.coroutine;

import solbevo.data.ResultPair;
import solbevo.data.VentilationStatusRepository;
import app.account2.SessionFactoryAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import kotlin.Unit;
import app.screens2.EnrollmentScreenKt;

/**
 * Builds the plan-loading flow from the vehicle flow given by the session action.
 */
public final class PlanLoader implements Producer {
    public final ResultPair settingsSource;
    public final VentilationStatusRepository stateStore;
    public final SessionFactoryAction flowProvider;

    public PlanLoader(ResultPair resultPair, VentilationStatusRepository ventilationStatusRepository, SessionFactoryAction sessionFactoryAction) {
        this.settingsSource = resultPair;
        this.stateStore = ventilationStatusRepository;
        this.flowProvider = sessionFactoryAction;
    }

    /**
     * The vehicle flow is debounced first, and switchMap then cancels the previous inner load
     * whenever a new vehicle value arrives.
     */
    public final Flow loadPlans(LoadingParams loadingParams) {
        Flow vehicleFlow = (Flow) FlowHelper.produce(this.flowProvider);

        return FlowUtils.switchMap(EnrollmentScreenKt.debounceFlow(vehicleFlow), new VehicleCommandLambda(null, this, loadingParams, 1));
    }

    /** [loadPlans] under the name the status loaders use. */
    public final Flow execute(LoadingParams loadingParams) {
        return loadPlans(loadingParams);
    }

    /**
     * Called without parameters (as a use case run with Unit): a load without the silent-loading notice, as the
     * status loaders run it (casting Unit to the parameters would throw).
     */
    @Override
    public final Object invoke() {
        return loadPlans(new LoadingParams(false));
    }
}

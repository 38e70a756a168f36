/*
 * Produces the climate status flow. The SessionFactoryAction's flow goes through
 * EnrollmentScreenKt.debounceFlow, and each value it lets through starts a VehicleCommandLambda
 * that holds this provider and the ParamsData. map is another name for createStatusFlow; invoke
 * uses ParamsData(false).
 */
package app.actions3;

import app.account2.SessionFactoryAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningRepository;
import app.airconditioning.AirConditioningStore;
import app.screens2.EnrollmentScreenKt;
import app.booking.VehicleCommandLambda;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ClimateStatusProvider implements Producer {
    public final AirConditioningRepository repository;
    public final SessionFactoryAction settings;
    public final AirConditioningStore todoRepository;

    public ClimateStatusProvider(AirConditioningRepository airConditioningRepository, AirConditioningStore airConditioningStore, SessionFactoryAction sessionFactoryAction) {
        this.repository = airConditioningRepository;
        this.todoRepository = airConditioningStore;
        this.settings = sessionFactoryAction;
    }

    public final Flow createStatusFlow(ParamsData paramsData) {
        // Under transformLatest a newer settings value cancels the VehicleCommandLambda still
        // running for the older one. The lambda is given this provider and paramsData, and 25 is
        // the number this provider passes.
        return FlowKt.transformLatest(EnrollmentScreenKt.debounceFlow((Flow) FlowHelper.flowOf(this.settings)), new VehicleCommandLambda(null, this, paramsData, 25));
    }

    /** The status flow for {@code paramsData}, under the name AirConditioningNotifier calls it by (createStatusFlow). */
    public final Flow map(ParamsData paramsData) {
        return createStatusFlow(paramsData);
    }

    @Override
    public final Object invoke() {
        // ParamsData compares by its flag, so this argument is equal to any other
        // ParamsData(false).
        return createStatusFlow(new ParamsData(false));
    }
}

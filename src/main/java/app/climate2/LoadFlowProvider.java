/*
 * Builds the climate load flow. The flow produced from the clock action goes through
 * EnrollmentScreenKt.debounceFlow and then FlowUtils.transformLatest, together with a
 * VehicleCommandLambda that receives this provider and the caller's SilentLoadingParams.
 */
package app.climate2;

import app.account2.SessionFactoryAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import kotlin.Unit;
import app.screens2.EnrollmentScreenKt;
import belrozo.BelroZoRepository;
import belrozo.ServiceBundle;

public final class LoadFlowProvider implements Producer {
    public final ServiceBundle stateRepository;
    public final DayOfWeekConverter settings;
    public final SessionFactoryAction clock;
    public final BelroZoRepository settingsRepository;

    public LoadFlowProvider(ServiceBundle stateRepository, BelroZoRepository settingsRepository, SessionFactoryAction clock, DayOfWeekConverter settings) {
        this.stateRepository = stateRepository;
        this.settingsRepository = settingsRepository;
        this.clock = clock;
        this.settings = settings;
    }

    /**
     * Each call returns a new flow, and the params set the silent-loading flag seen downstream:
     * SilentLoadEnabledLambda passes true and SilentLoadDisabledLambda passes false.
     */
    public final Flow createLoadFlow(SilentLoadingParams params) {
        return FlowUtils.transformLatest(EnrollmentScreenKt.debounceFlow((Flow) FlowHelper.produce(this.clock)), new VehicleCommandLambda(null, this, params, 14));
    }

    @Override
    public final Object invoke() {
        return this.createLoadFlow((SilentLoadingParams) (Object) Unit.INSTANCE);
    }
}

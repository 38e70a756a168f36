/*
 * Maps the session factory's flow to capability events through a ConfigBlock. The factory's flow
 * is taken anew on every call.
 */
package app.account2;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.screens2.EnrollmentScreenKt;
import app.vehicle.config.ConfigBlock;

public final class ProviderAction implements Producer {
    public final SessionFactoryAction provider;

    public ProviderAction(SessionFactoryAction sessionFactoryAction) {
        this.provider = sessionFactoryAction;
    }

    @Override
    public final Object invoke() {
        return CapabilityEvents.mapToEvents(FlowHelper.get(this.provider), new ConfigBlock(22));
    }
}

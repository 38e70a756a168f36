/*
 * Each call wraps the session factory's flow in a PoiFlowWrapper together with this action, which
 * gives the wrapper access to the options field.
 */
package app.account2;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.poi.PoiFlowWrapper;

public final class OptionsAction implements Producer {
    public final ActivationStatusMapper options;
    public final SessionFactoryAction provider;

    public OptionsAction(SessionFactoryAction sessionFactoryAction, ActivationStatusMapper overlayConfig) {
        this.provider = sessionFactoryAction;
        this.options = overlayConfig;
    }

    @Override
    public final Object invoke() {
        // The provider's flow is taken anew on every invoke.
        Flow flow = FlowHelper.get(this.provider);
        return new PoiFlowWrapper(21, flow, this);
    }
}

/*
 * Produces a flow from the repository's shared identifiers: each identifier is mapped by a
 * SuspendActionLambda bound to this action, and consecutive equal results are dropped.
 */
package app.flow6;

import app.account2.SessionFactoryAction;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.flows.CombinedFlowFactory;
import app.heating.SuspendActionLambda;
import garage.render.VehicleIdentifierRepository;
import app.modules4.ScanConfig;

public final class SourceLoadAction implements Producer {
    public final SessionFactoryAction client;
    public final CombinedFlowFactory config;
    public final ScanConfig repository;

    public SourceLoadAction(SessionFactoryAction clientConfigAction, CombinedFlowFactory operatorRegistry, ScanConfig defaultCameraConfigProvider) {
        this.client = clientConfigAction;
        this.config = operatorRegistry;
        this.repository = defaultCameraConfigProvider;
    }

    @Override
    public final Object invoke() {
        // mapLatest cancels an older identifier's unfinished mapping when a newer identifier
        // arrives. The repository must be a VehicleIdentifierRepository, or the cast throws
        // ClassCastException.
        return FlowUtils.distinctUntilChanged(FlowUtils.mapLatest(((VehicleIdentifierRepository) this.repository).sharedIdentifiers, new SuspendActionLambda(null, this, 18)));
    }
}

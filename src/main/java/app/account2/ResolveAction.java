/*
 * Resolves a capability into a flow. The session factory's flow is wrapped in a PoiFlowWrapper
 * together with this action, which carries the account fetcher and partner service. Each item is
 * then mapped by a FlowTransform built for the given capability.
 */
package app.account2;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.di.modules5.FlowTransform;
import app.flow3.DelayedResult;
import app.poi.PoiFlowWrapper;
import app.screens2.EnrollmentScreenKt;
import app.vehicle.delivery.CapabilityId;
import app.vehicle7.PartnerService;
import kotlin.Unit;

public final class ResolveAction implements Producer {
    public final SessionFactoryAction buildRequest;
    public final AccountFetcher resolver;
    public final PartnerService session;

    public ResolveAction(SessionFactoryAction sessionFactoryAction, AccountFetcher accountFetcher, PartnerService partnerService) {
        this.buildRequest = sessionFactoryAction;
        this.resolver = accountFetcher;
        this.session = partnerService;
    }

    public final Flow resolve(CapabilityId capabilityId) {
        // The factory's flow is taken on each resolve call, and a new wrapper and transform are
        // built around it every time.
        Flow flow = FlowHelper.get(this.buildRequest);
        return EnrollmentScreenKt.mapItems(new PoiFlowWrapper(22, flow, this), new FlowTransform(capabilityId, 29));
    }

    /** The result flow for [capabilityId], under the name the health warnings loader calls it. */
    public final Flow load(CapabilityId capabilityId) {
        return resolve(capabilityId);
    }

    @Override
    public final Object invoke() {
        return resolve((CapabilityId) (Object) Unit.INSTANCE);
    }
}

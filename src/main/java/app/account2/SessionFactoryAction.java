package app.account2;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.heating.SuspendActionLambda;
import app.poi.SwitchedFlow;
import app.vehicle7.PartnerService;

/**
 * Builds a session flow from the holder's flow, remapped per value with mapLatest.
 */
public final class SessionFactoryAction implements Producer, PaymentOptionType {
    public final HolderAction factory;
    public final PipelineAction pipeline;
    public final PartnerService sessionSource;

    public SessionFactoryAction(HolderAction holderAction, PartnerService partnerService, PipelineAction pipelineAction) {
        this.factory = holderAction;
        this.sessionSource = partnerService;
        this.pipeline = pipelineAction;
    }

    @Override
    public final Object invoke() {
        Flow flow = FlowHelper.get(this.factory);
        // mapLatest drops work for an older value as soon as a newer one arrives.
        // The stored car of each chosen VIN as a flow (again when its details are stored): the latest VIN's.
        return FlowUtils.flatMapLatest(new SwitchedFlow(flow, 13), new SuspendActionLambda(null, this, 19));
    }
}

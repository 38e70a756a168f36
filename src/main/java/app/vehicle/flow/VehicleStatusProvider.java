/*
 * SuspendHandler that builds the vehicle status flow. It converts the payment source to a Flow,
 * wraps it in a SwitchedFlow, maps each value through a VehicleFetchCoroutine, wraps the result in
 * a PoiFlowWrapper and maps it once more. It returns the assembled flow at once and never suspends
 * on the continuation.
 */
package app.vehicle.flow;

import app.account2.PaymentType;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;

import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;

import app.poi.PoiFlowWrapper;
import app.poi.SwitchedFlow;

import app.vehicle7.PartnerService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class VehicleStatusProvider implements SuspendHandler {
    public final PaymentType source;
    public final PartnerService statusFlow;
    public final StatusMarker mapper;
    public final VehicleWakeUpUseCase owner;

    public VehicleStatusProvider(PaymentType source, PartnerService statusFlow, StatusMarker mapper, VehicleWakeUpUseCase owner) {
        this.source = source;
        this.statusFlow = statusFlow;
        this.mapper = mapper;
        this.owner = owner;
    }

    @Override
    public final Object handle(Object key, Continuation continuation) {
        // The key must be Unit, or the cast throws ClassCastException. It is never read after
        // that.
        Unit it = (Unit) key;
        Flow filteredSource = (Flow) FlowHelper.toFlow(source);
        // SwitchedFlow variant 13 sits under the fetch mapping, and refine is applied at both
        // stages.
        Flow topLevelFlow = FlowUtils.refine(new SwitchedFlow(filteredSource, 13));
        Flow mapped = FlowUtils.refine(FlowUtils.mapWith(topLevelFlow, new VehicleFetchCoroutine(null, this, 0)));
        // The outer stage uses PoiFlowWrapper variant 9 and VehicleFetchCoroutine mode 1. This
        // handler is passed to both stages, so they can read its statusFlow, mapper and owner.
        return FlowUtils.mapWith(new PoiFlowWrapper(9, mapped, this), new VehicleFetchCoroutine(null, this, 1));
    }
}

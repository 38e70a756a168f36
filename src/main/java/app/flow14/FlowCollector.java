/*
 * Suspend handler that, on a Unit trigger, combines the partner service's update flow with the
 * ordered-vehicle sync flow and hands the result to withMutexLock together with the
 * LockedCheckAction's lock. Each source is first wrapped in MappedFlowR, a StateMachineLambda
 * merges their latest values, and MappingFlow wraps the combined flow. OverviewLambda and
 * InvokeSourceContinuation are both built around this handler, and the handler returns whatever
 * withMutexLock returns.
 */
package app.flow14;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import app.poi.PoiFlowWrapper;


import kotlin.Unit;

import app.vehicle.ui3.MappedFlowR;

import app.vehicle7.PartnerService;

import app.flow6.LockedCheckAction;

import app.screens2.EnrollmentScreenKt;

import app.commission.query.OrderedVehicleSync;

import app.action3.SuspendHandler;

import app.coroutine.StateMachineLambda;

import app.parking.pay.MappingFlow;

import kola.overview.OverviewLambda;

import app.flow15.MergingFlow;

import kotlin.coroutines.Continuation;

public final class FlowCollector implements SuspendHandler {
    public final PartnerService source;
    public final OrderedVehicleSync sink;
    public final ConnectivityInitializer transformer;
    public final LockedCheckAction scheduler;

    public FlowCollector(PartnerService partnerService, OrderedVehicleSync orderedVehicleSync, ConnectivityInitializer connectivityInitializer, LockedCheckAction lockedCheckAction) {
        this.source = partnerService;
        this.sink = orderedVehicleSync;
        this.transformer = connectivityInitializer;
        this.scheduler = lockedCheckAction;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        Flow poiFlowWrapper = this.source.getUpdateFlow();
        MergingFlow mergingFlow = this.sink.getSyncFlow();
        // combine waits until both wrapped flows have produced a value, then emits again whenever
        // either one does, so a source that never emits holds back the whole chain.
        return EnrollmentScreenKt.withMutexLock(new MappingFlow(FlowKt.combine(new MappedFlowR(poiFlowWrapper, 28), new MappedFlowR(mergingFlow, 29), new StateMachineLambda(3, null, 19)), 10), this.scheduler.lock, new OverviewLambda(this, 23), new InvokeSourceContinuation(this));
    }
}

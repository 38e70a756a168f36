/*
 * Flow decorator that, on each collect, wraps the downstream collector in one of two collector
 * types chosen by kind and collects the upstream flow into that wrapper. Every upstream item
 * therefore passes through the wrapper before it reaches the downstream collector. Kinds 0 to 23
 * use MappingCollector with codes from 3 to 29, and kinds 24 to 28 plus any other value use
 * CollectorWrapper with codes 1 to 6. A new wrapper is made on each collect call, so collecting
 * twice gives independent wrappers and runs the upstream collection again.
 */
package app.parking.pay;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.map.MappingCollector;
import app.flow.transform.CollectorWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {
    /**
     * Read only in collect and fixed at construction; SessionFlowFactory passes 0.
     */
    public final int kind;
    /**
     * Collected once for each collect call and neither buffered nor shared here.
     */
    public final Flow upstream;

    /**
     * kind is not checked: any value outside 0 to 28 falls to the default branch.
     */
    public MappingFlow(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    // each kind wraps the downstream collector in a different mapping step
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Placement of default does not matter in a Java switch. It sits mid-switch but only
        // catches values with no case label, so kind 29 or -1 both get CollectorWrapper code 6. In
        // every branch the caller's continuation goes straight to upstream.collect, so no extra
        // continuation is created here.
        switch (this.kind) {
            // Kinds 26 to 28 map to CollectorWrapper codes 3 to 5, that is, code equals kind minus
            // 23; kind 27 gives code 4.
            case 26:
                CollectorWrapper communityProfileCollector = new CollectorWrapper(flowCollector, 3);
                Object obj = upstream.collect(communityProfileCollector, continuation);
                // A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends
                // too. Any other return means upstream collection finished, and it is normalised
                // to Unit.INSTANCE.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 27:
                CollectorWrapper collectorWrapper = new CollectorWrapper(flowCollector, 4);
                Object obj2 = upstream.collect(collectorWrapper, continuation);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            case 28:
                CollectorWrapper powerConsumptionCollector = new CollectorWrapper(flowCollector, 5);
                Object obj3 = upstream.collect(powerConsumptionCollector, continuation);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            default:
                // Code 6 continues the run after kind 28's code 5, so values 29 and up, and
                // negatives, share this wrapper.
                CollectorWrapper connectedCollector = new CollectorWrapper(flowCollector, 6);
                Object obj4 = upstream.collect(connectedCollector, continuation);
                return obj4 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            // Kinds 0 to 8 map to MappingCollector code kind plus 3: kind 0 gives 3 and kind 8
            // gives 11. Code 12 is never produced.
            case 0:
                // SessionFlowFactory's kind 0 lands here, so its items pass through
                // MappingCollector code 3.
                MappingCollector honkAndFlashCollector = new MappingCollector(flowCollector, 3);
                Object obj5 = upstream.collect(honkAndFlashCollector, continuation);
                return obj5 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj5 : Unit.INSTANCE;
            case 1:
                MappingCollector chargingCollector = new MappingCollector(flowCollector, 4);
                Object obj6 = upstream.collect(chargingCollector, continuation);
                return obj6 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj6 : Unit.INSTANCE;
            case 2:
                MappingCollector climateConditioningCollector = new MappingCollector(flowCollector, 5);
                Object obj7 = upstream.collect(climateConditioningCollector, continuation);
                return obj7 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj7 : Unit.INSTANCE;
            case 3:
                MappingCollector engineDataCollector = new MappingCollector(flowCollector, 6);
                Object obj8 = upstream.collect(engineDataCollector, continuation);
                return obj8 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj8 : Unit.INSTANCE;
            case 4:
                MappingCollector cardasRepresentationCollector = new MappingCollector(flowCollector, 7);
                Object obj9 = upstream.collect(cardasRepresentationCollector, continuation);
                return obj9 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj9 : Unit.INSTANCE;
            case 5:
                MappingCollector decodeCollector = new MappingCollector(flowCollector, 8);
                Object obj10 = upstream.collect(decodeCollector, continuation);
                return obj10 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj10 : Unit.INSTANCE;
            case 6:
                MappingCollector decryptContentCollector = new MappingCollector(flowCollector, 9);
                Object obj11 = upstream.collect(decryptContentCollector, continuation);
                return obj11 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj11 : Unit.INSTANCE;
            case 7:
                MappingCollector deliveryInformationCollector = new MappingCollector(flowCollector, 10);
                Object obj12 = upstream.collect(deliveryInformationCollector, continuation);
                return obj12 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj12 : Unit.INSTANCE;
            case 8:
                MappingCollector enrichedLocationCollector = new MappingCollector(flowCollector, 11);
                Object obj13 = upstream.collect(enrichedLocationCollector, continuation);
                return obj13 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj13 : Unit.INSTANCE;
            // From kind 9 the offset grows to 4, so kind 9 gives 13 and kind 14 gives 18, which
            // skips code 12.
            case 9:
                MappingCollector filterCollector = new MappingCollector(flowCollector, 13);
                Object obj14 = upstream.collect(filterCollector, continuation);
                return obj14 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj14 : Unit.INSTANCE;
            case 10:
                MappingCollector mapChargingStatusToMarkerGroupingCollector = new MappingCollector(flowCollector, 14);
                Object obj15 = upstream.collect(mapChargingStatusToMarkerGroupingCollector, continuation);
                return obj15 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj15 : Unit.INSTANCE;
            case 11:
                MappingCollector mapPaymentHistoryCollector = new MappingCollector(flowCollector, 15);
                Object obj16 = upstream.collect(mapPaymentHistoryCollector, continuation);
                return obj16 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj16 : Unit.INSTANCE;
            case 12:
                MappingCollector mapPaymentMeToPaymentCollector = new MappingCollector(flowCollector, 16);
                Object obj17 = upstream.collect(mapPaymentMeToPaymentCollector, continuation);
                return obj17 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj17 : Unit.INSTANCE;
            case 13:
                MappingCollector mapPlacesToPlaceCollector = new MappingCollector(flowCollector, 17);
                Object obj18 = upstream.collect(mapPlacesToPlaceCollector, continuation);
                return obj18 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj18 : Unit.INSTANCE;
            case 14:
                MappingCollector mapPlacesToPlaceMapMarkerGroupingCollector = new MappingCollector(flowCollector, 18);
                Object obj19 = upstream.collect(mapPlacesToPlaceMapMarkerGroupingCollector, continuation);
                return obj19 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj19 : Unit.INSTANCE;
            // From kind 15 the offset is 5, so 15 gives 20 and 22 gives 27, which skips code 19.
            case 15:
                MappingCollector mapToNonPopupMarkersGroupingCollector = new MappingCollector(flowCollector, 20);
                Object obj20 = upstream.collect(mapToNonPopupMarkersGroupingCollector, continuation);
                return obj20 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj20 : Unit.INSTANCE;
            case 16:
                MappingCollector mapVehiclesCollector = new MappingCollector(flowCollector, 21);
                Object obj21 = upstream.collect(mapVehiclesCollector, continuation);
                return obj21 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj21 : Unit.INSTANCE;
            case 17:
                MappingCollector mapVehicleToChargingStatusCollector = new MappingCollector(flowCollector, 22);
                Object obj22 = upstream.collect(mapVehicleToChargingStatusCollector, continuation);
                return obj22 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj22 : Unit.INSTANCE;
            case 18:
                MappingCollector mapVehicleToDrivetrainTabsCollector = new MappingCollector(flowCollector, 23);
                Object obj23 = upstream.collect(mapVehicleToDrivetrainTabsCollector, continuation);
                return obj23 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj23 : Unit.INSTANCE;
            case 19:
                MappingCollector pageCollector = new MappingCollector(flowCollector, 24);
                Object obj24 = upstream.collect(pageCollector, continuation);
                return obj24 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj24 : Unit.INSTANCE;
            case 20:
                MappingCollector pairingStateCollector = new MappingCollector(flowCollector, 25);
                Object obj25 = upstream.collect(pairingStateCollector, continuation);
                return obj25 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj25 : Unit.INSTANCE;
            case 21:
                MappingCollector paymentHistoryPageViewModelCollector = new MappingCollector(flowCollector, 26);
                Object obj26 = upstream.collect(paymentHistoryPageViewModelCollector, continuation);
                return obj26 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj26 : Unit.INSTANCE;
            case 22:
                MappingCollector paymentHistoryUiStateMapperCollector = new MappingCollector(flowCollector, 27);
                Object obj27 = upstream.collect(paymentHistoryUiStateMapperCollector, continuation);
                return obj27 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj27 : Unit.INSTANCE;
            // Kind 23 alone uses offset 6 and gives code 29, skipping 28. MappingCollector
            // therefore only ever sees codes 3 to 11, 13 to 18, 20 to 27 and 29.
            case 23:
                MappingCollector repeatedlyCollector = new MappingCollector(flowCollector, 29);
                Object obj28 = upstream.collect(repeatedlyCollector, continuation);
                return obj28 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj28 : Unit.INSTANCE;
            // Kinds 24 and 25 give CollectorWrapper codes 1 and 2. Together with 26 to 28 and
            // default, the CollectorWrapper codes run from 1 to 6 without a gap.
            case 24:
                CollectorWrapper carCollector = new CollectorWrapper(flowCollector, 1);
                Object obj29 = upstream.collect(carCollector, continuation);
                return obj29 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj29 : Unit.INSTANCE;
            case 25:
                CollectorWrapper chargingInfoCollector = new CollectorWrapper(flowCollector, 2);
                Object obj30 = upstream.collect(chargingInfoCollector, continuation);
                return obj30 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj30 : Unit.INSTANCE;
        }
    }
}

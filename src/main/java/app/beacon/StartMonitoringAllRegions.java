/*
 * Coroutine body that asks the beacon manager to start monitoring every region the scanner lists
 * as monitored. It does this in one pass with no suspension.
 */
package app.beacon;

import java.util.Set;


import kotlin.coroutines.Continuation;

import org.altbeacon.beacon.Region;
import app.result.Outcome;

public final class StartMonitoringAllRegions extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ BeaconScanner scanner;

    public StartMonitoringAllRegions(BeaconScanner beaconScanner, Continuation continuation) {
        super(2, continuation);
        this.scanner = beaconScanner;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body never reads it; only the scanner is
        // carried over.
        return new StartMonitoringAllRegions(scanner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs it at once, returning Unit whatever the body yields.
        StartMonitoringAllRegions lambda = (StartMonitoringAllRegions) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        lambda.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        BeaconScanner beaconScanner = scanner;
        // The result is cast to a set of regions. An empty set starts nothing; otherwise each
        // region goes to startMonitoring in iteration order.
        for (Region region : (Set<Region>) beaconScanner.getMonitoredRegions()) {
            beaconScanner.beaconManager().startMonitoring(region);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that tears down one region on the scanner's beacon manager, stopping both its
 * monitoring and its ranging, with no suspension.
 */
package app.beacon;


import kotlin.coroutines.Continuation;

import org.altbeacon.beacon.Region;
import app.result.Outcome;

public final class StopMonitoringRegion extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ BeaconScanner scanner;
    /**
     * The region removed from both monitoring and ranging.
     */
    public final /* synthetic */ Region $region;

    public StopMonitoringRegion(BeaconScanner beaconScanner, Region region, Continuation continuation) {
        super(2, continuation);
        this.scanner = beaconScanner;
        this.$region = region;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the scanner and region into a new instance; the scope argument is not used.
        return new StopMonitoringRegion(scanner, $region, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance at once and returns Unit.
        StopMonitoringRegion lambda = (StopMonitoringRegion) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        lambda.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        BeaconScanner beaconScanner = scanner;
        // Monitoring is stopped first, then ranging. Both calls receive the same captured region,
        // and the manager is fetched again for each call.
        beaconScanner.beaconManager().stopMonitoring($region);
        beaconScanner.beaconManager().stopRangingBeacons($region);
        return kotlin.Unit.INSTANCE;
    }
}

package app.beacon;

import java.util.Set;

import app.result.Outcome;

import kotlin.coroutines.Continuation;

import org.altbeacon.beacon.Region;

/**
 * Coroutine body that starts monitoring every region currently held in monitoredRegions.
 */
public final class StartMonitoringAllRegions extends eu.SuspendLambda implements mu.Function2 {
    public final /* synthetic */ BeaconScanner scanner;

    public StartMonitoringAllRegions(BeaconScanner beaconScanner, Continuation continuation) {
        super(2, continuation);
        this.scanner = beaconScanner;
    }

    @Override // eu.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartMonitoringAllRegions(scanner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance per call, so each run sees only its own continuation.
        StartMonitoringAllRegions lambda = (StartMonitoringAllRegions) create((Bu.CoroutineScope) obj, (Continuation) obj2);
        lambda.invokeSuspend(Xt.Unit.INSTANCE);
        return Xt.Unit.INSTANCE;
    }

    @Override // eu.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        du.CoroutineSingletons coroutineSingletons = du.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any monitoring starts.
        Outcome.throwOnFailure(obj);
        BeaconScanner beaconScanner = scanner;
        // Runs without suspending; an empty set starts nothing.
        for (Region region : (Set<Region>) beaconScanner.monitoredRegions) {
            beaconScanner.beaconManager().startMonitoring(region);
        }
        return Xt.Unit.INSTANCE;
    }
}

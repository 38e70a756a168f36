/*
 * Coroutine body that, when the app process is not in the foreground, logs that a ranging region
 * was lost and sends a broadcast for the region's beacon id through the listener. It checks the
 * process lifecycle state once per run, and in the RESUMED state it does nothing. The scanner,
 * listener and region are fixed at construction, and create copies them into a new instance bound
 * to the given coroutine scope.
 */
package app.beacon;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.screens2.BeaconRegionsKt;

import kotlin.coroutines.Continuation;

import logging.BeaconLogger;
import logging.LogLevel;
import logging.LogMessage;

import org.altbeacon.beacon.Region;


import technology.veltenor.cat.lcclog.LogFunctionsKt;
import app.result.Outcome;

public final class RemoveRegionWhenBackground extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ Region $region;
    public final /* synthetic */ BeaconMonitorListener $updater;
    public final /* synthetic */ BeaconScanner scanner;
    /**
     * The scope set by create; invokeSuspend casts it back to tag the log entry with its source.
     */
    public /* synthetic */ Object value;

    public RemoveRegionWhenBackground(BeaconScanner beaconScanner, BeaconMonitorListener beaconMonitorListener, Region region, Continuation continuation) {
        super(2, continuation);
        this.scanner = beaconScanner;
        this.$updater = beaconMonitorListener;
        this.$region = region;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveRegionWhenBackground removeRegionWhenBackground = new RemoveRegionWhenBackground(scanner, $updater, $region, continuation);
        removeRegionWhenBackground.value = obj;
        return removeRegionWhenBackground;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy straight away and always returns Unit. The body has no suspension
        // point, so the result of invokeSuspend needs no check.
        RemoveRegionWhenBackground lambda = (RemoveRegionWhenBackground) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        lambda.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope SYSEXITSPEC = (kotlinx.coroutines.CoroutineScope)this.value;
        BeaconScanner beaconScanner = this.scanner;
        beaconScanner.getClass();
        Lifecycle.State state = ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState();
        // RESUMED skips both logging and the broadcast; every other lifecycle state goes through.
        if (state != Lifecycle.State.RESUMED) {
            // Variant 2 selects the removeRegionForRangingBeacons lost text.
            final RegionEventMessage message = new RegionEventMessage(2, $region);
            BeaconLogger.INSTANCE.dispatchLog(new LogMessage("BeaconScanner", LogLevel.DEBUG, message, null, LogFunctionsKt.correctedClassFromThisDoNotUse(SYSEXITSPEC), Thread.currentThread().getName(), java.time.Instant.now()));
            final Beacon beaconId = BeaconRegionsKt.toBeaconId($region);
            BeaconMonitorListener.sendBeaconBroadcast($updater, beaconId, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reports a newly found beacon region only while the app process is not in the
 * foreground. Each run reads the process lifecycle state once. If that state is anything but
 * RESUMED, it logs a debug message about the found region and broadcasts the region's beacon id
 * through the listener. In the foreground nothing is logged or sent. The scanner, listener and
 * region are captured at construction, and create copies them into each new instance.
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

public final class AddRegionWhenBackground extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ Region $region;
    public final /* synthetic */ BeaconMonitorListener $updater;
    public final /* synthetic */ BeaconScanner scanner;
    /**
     * The coroutine scope set by create; invokeSuspend casts it back to tag the log entry with its
     * source.
     */
    public /* synthetic */ Object value;

    public AddRegionWhenBackground(BeaconScanner beaconScanner, BeaconMonitorListener beaconMonitorListener, Region region, Continuation continuation) {
        super(2, continuation);
        this.scanner = beaconScanner;
        this.$updater = beaconMonitorListener;
        this.$region = region;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        BeaconScanner beaconScanner = this.scanner;
        AddRegionWhenBackground addRegionWhenBackground = new AddRegionWhenBackground(beaconScanner, $updater, $region, continuation);
        addRegionWhenBackground.value = obj;
        return addRegionWhenBackground;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and continuation and runs its body
        // once, directly. It returns Unit without checking for a suspended marker, since the body
        // has no suspension point.
        AddRegionWhenBackground lambda = (AddRegionWhenBackground) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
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
        // CREATED, STARTED and every other state except RESUMED count as background here.
        if (state != Lifecycle.State.RESUMED) {
            // Variant 3 reaches RegionEventMessage's default branch, the text for a newly found
            // region.
            final RegionEventMessage message = new RegionEventMessage(3, $region);
            BeaconLogger.INSTANCE.dispatchLog(new LogMessage("BeaconScanner", LogLevel.DEBUG, message, null, LogFunctionsKt.correctedClassFromThisDoNotUse(SYSEXITSPEC), Thread.currentThread().getName(), java.time.Instant.now()));
            final Beacon beaconId = BeaconRegionsKt.toBeaconId($region);
            // false marks the beacon as not lost (present), the opposite of the removal path.
            BeaconMonitorListener.sendBeaconBroadcast($updater, beaconId, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Reacts to the values it collects in one of two ways, chosen by mode. Mode 0 takes
 * LocationCommand values: the first constant requests updates through
 * LocationUpdatesManager.requestUpdates, and the second removes the manager's listener from the
 * fused client and logs that updates stopped. Any other mode takes PermissionResult values and
 * runs a LocationCheckTask on a timer while permission is granted, cancelling it when permission
 * is denied. The manager's started and timerStarted flags, flipped with compareAndSet, stop each
 * start or stop from running twice.
 */
package app.location;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;



import com.google.android.gms.location.FusedLocationProviderClient;


import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import app.locationstate.LocationCommand;

import app.flow.FlowEvent;

import app.logging.FileLogger;

import permissiontypes.PermissionResult;

import app.messages.MessageFormatter;


import com.google.android.gms.location.LocationRequest;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.coroutines.Continuation;

import app.ui9.StateUpdater;

public final class LocationUpdateCollector implements FlowCollector {
  public final int mode;
  public final LocationUpdatesManager provider;
  private Timer checkTimer;

  public LocationUpdateCollector(final LocationUpdatesManager provider, final int mode) {
    this.mode = mode;
    this.provider = provider;
  }

  public Object emit(Object value, Continuation continuation) {
    Object result = Unit.INSTANCE;
    LocationUpdatesManager provider = this.provider;
    // Mode 0 handles start/stop commands; any other mode starts or stops the polling timer on permission changes.
    switch(this.mode) {
      case 0:
        switch (((LocationCommand)value).ordinal()) {
          case 0:
            // requestUpdates may suspend; COROUTINE_SUSPENDED is passed back so the caller
            // suspends too, otherwise emit completes with Unit.
            Object fetched = LocationUpdatesManager.requestUpdates(provider, continuation);
            if (fetched == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
              result = fetched;
            }

            return result;
          case 1:
            // Only the call that flips started from true to false removes the listener, so a
            // repeated stop command does nothing.
            if (provider.getStarted().compareAndSet(true, false)) {
              FusedLocationProviderClient client = provider.getFusedClient();
              client.getClass();
              String listenerType = LocationListener.class.getSimpleName();
              LocationListener listener = provider.getListener();
              // removeLocationUpdates matches by listener instance, so this must be the manager's
              // own listener object, not a new one.
              client.removeLocationUpdates(listener);
              String tag = "*MS:".concat(StateUpdater.describe(provider));
              LocationRequest request = LocationUpdatesManager.Companion.getLocationRequest();
              FileLogger.writeLog(tag, 2, MessageFormatter.format("Device location updates stopped."));
            }

            return result;
          default:
            throw new NoWhenBranchMatchedException();
        }
      default:
        if (!((PermissionResult)value).isGranted()) {
          LocationRequest request = LocationUpdatesManager.Companion.getLocationRequest();
          // Teardown runs only when the timer was marked started; a denial that arrives while
          // polling is already stopped changes nothing.
          if (provider.getTimerStarted().compareAndSet(true, false)) {
            TimerTask previous = provider.getLocationCheckTask();
            if (previous != null) {
              previous.cancel();
            }

            provider.setLocationCheckTask(null);
            if (this.checkTimer != null) {
              this.checkTimer.cancel();
              this.checkTimer = null;
            }
          }
        } else if (provider.getTimerStarted().compareAndSet(false, true)) {
          // A leftover task and timer are cancelled first so a stale task does not keep polling
          // beside the new one.
          TimerTask previous = provider.getLocationCheckTask();
          if (previous != null) {
            previous.cancel();
          }

          if (this.checkTimer != null) {
            this.checkTimer.cancel();
          }

          // A fresh Timer is created because a cancelled java.util.Timer rejects any new schedule.
          Timer timer = new Timer();
          this.checkTimer = timer;
          LocationCheckTask task = new LocationCheckTask(provider, 0);
          long period = 5000L;
          // Delay 0 and period 5000 ms: the check runs at once, then at 5 s, 10 s, 15 s and so on,
          // until it is cancelled.
          timer.schedule(task, 0L, period);
          provider.setLocationCheckTask(task);
          // The permission granted, the device's location updates are started too (the manager's own command)
          provider.getState().eventChannel.tryEmit(FlowEvent.StartUpdates);
        }

        return result;
    }
  }
}

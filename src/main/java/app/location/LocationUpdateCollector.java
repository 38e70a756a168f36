package app.location;

import app.collect.FlowCollector;

import app.errors.IllegalStateError;

import app.gmsapi.ListenerRegistration;

import app.gmscommon.Validation;

import app.gmslocation.LocationClient;

import app.gmssupport.LocationPriority;

import app.intrinsics.CoroutineSingletons;

import app.lang.Unit;

import app.locationstate.LocationCommand;

import app.logging.FileLogger;

import app.permissions.PermissionResult;

import app.text.MessageFormatter;

import androidx.lifecycle.Z_2;

import com.google.android.gms.location.LocationRequest;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.coroutines.Continuation;

import app.ui9.StateUpdater;

/**
 * Collector whose behaviour depends on mode: 0 takes LocationCommand values, and any other mode
 * takes PermissionResult values.
 */
public final class LocationUpdateCollector implements FlowCollector {
  public final int mode;
  public final LocationProvider provider;

  public LocationUpdateCollector(final LocationProvider provider, final int mode) {
    this.mode = mode;
    this.provider = provider;
  }

  public Object emit(Object value, Continuation continuation) {
    Object result = Unit.INSTANCE;
    LocationProvider provider = this.provider;
    // Mode 0 handles start/stop commands; any other mode starts or stops the polling timer on permission changes.
    switch(this.mode) {
      case 0:
        switch (((LocationCommand)value).ordinal()) {
          case 0:
            // Fetching can suspend; the suspended marker is passed up so the caller parks rather
            // than treating it as done.
            Object fetched = LocationProvider.fetchUpdates(provider, (Continuation)continuation);
            if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
              result = fetched;
            }

            return result;
          case 1:
            // compareAndSet lets only one stop command do the teardown; repeated stops while
            // already inactive do nothing.
            if (provider.active.compareAndSet(true, false)) {
              LocationClient client = provider.client;
              client.getClass();
              String listenerType = LocationListener.class.getSimpleName();
              LocationListener listener = provider.listener;
              // Both arguments are checked before a ListenerRegistration is built from them.
              Validation.checkNotNull(listener, "Listener must not be null");
              Validation.checkNotEmpty(listenerType, "Listener type must not be empty");
              client.registerListener(new ListenerRegistration(listener, listenerType), 2418).onComplete(LocationPriority.HIGH_ACCURACY, Z_2.e);
              String tag = "*MS:".concat(StateUpdater.describe(provider));
              LocationRequest request = LocationProvider.request;
              FileLogger.writeLog(tag, 2, MessageFormatter.format("Device location updates stopped."));
            }

            return result;
          default:
            // Only ordinals 0 and 1 are valid commands; any other value is an error.
            throw new IllegalStateError();
        }
      default:
        if (!((PermissionResult)value).granted) {
          LocationRequest request = LocationProvider.request;
          // The timer task is cancelled only on the change from started to stopped, so repeated
          // denials do nothing.
          if (provider.timerStarted.compareAndSet(true, false)) {
            TimerTask previous = provider.timerTask;
            if (previous != null) {
              previous.cancel();
            }

            provider.timerTask = null;
          }
        } else if (provider.timerStarted.compareAndSet(false, true)) {
          TimerTask previous = provider.timerTask;
          if (previous != null) {
            previous.cancel();
          }

          Timer timer = new Timer();
          TimerTask task = (TimerTask)(new LocationTimerTask(provider, 0));
          long period = 5000L;
          // Runs at once, then every 5000 ms, which is 12 polls a minute.
          timer.schedule(task, 0L, period);
          provider.timerTask = task;
        }

        return result;
    }
  }
}

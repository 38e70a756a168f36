package app.location;

import android.location.Location;

/**
 * Pairs the listener with its LocationUpdatesManager; the manager passes this instance when updates
 * are stopped. Each fix the fused client delivers becomes the manager's current location.
 */
public final class LocationListener implements com.google.android.gms.location.LocationListener {
  public final LocationUpdatesManager provider;

  public LocationListener(final LocationUpdatesManager provider) {
    this.provider = provider;
  }

  @Override
  public void onLocationChanged(final Location location) {
    provider.getState().stateFlow.setValue(location);
  }
}

package app.location;

/**
 * Pairs the listener with its LocationProvider; the provider passes this instance when updates are
 * stopped.
 */
public final class LocationListener {
  public final LocationProvider provider;

  public LocationListener(final LocationProvider provider) {
    this.provider = provider;
  }
}

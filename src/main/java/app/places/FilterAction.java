/*
 * Returns the PlacesRepository's placesFlow; source must be a PlacesRepository.
 */
package app.places;

import app.action3.Producer;
import app.poi2.PlacesRepository;

public final class FilterAction implements Producer {
  public final ChargerSource source;

  public FilterAction(final ChargerSource source) {
    this.source = source;
  }

  public final Object invoke() {
    return ((PlacesRepository)source).placesFlow;
  }
}

/*
 * Returns the PoiFilterViewModel's filterState; source must be a PoiFilterViewModel.
 */
package app.places;

import app.action3.Producer;
import app.poi2.PoiFilterViewModel;

public final class SourceGetter implements Producer {
  public final StateHolderSource source;

  public SourceGetter(final StateHolderSource source) {
    this.source = source;
  }

  public final Object invoke() {
    return ((PoiFilterViewModel)source).filterState;
  }
}

/*
 * Returns the PoiEventHolder's currentRequest, which EventCollector sets before navigating; source
 * must be a PoiEventHolder.
 */
package app.places;

import app.action3.Producer;
import app.poi2.PoiEventHolder;

public final class ProviderAction implements Producer {
  public final FlowSource source;

  public ProviderAction(final FlowSource source) {
    this.source = source;
  }

  public final Object invoke() {
    PoiEventHolder holder = ((PoiEventHolder)source);
    return holder.currentRequest;
  }
}

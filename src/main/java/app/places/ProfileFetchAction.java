/*
 * Holds a SubscriptionFlowProvider; invoking awaits it through FlowHelper.await and casts the
 * result to Flow.
 */
package app.places;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import app.zensania.SubscriptionFlowProvider;
import app.poi2.PoiDependencies;

public final class ProfileFetchAction implements Producer {
  public final SubscriptionFlowProvider source;

  public ProfileFetchAction(final SubscriptionFlowProvider source, final PoiDependencies dependencies) {
    this.source = source;
  }

  public final Object invoke() {
    String value = (String)(Object)Unit.INSTANCE;
    // A non-Flow result from the provider fails this cast with ClassCastException.
    Flow flow = (Flow)FlowHelper.await(source);
    throw null;
  }
}

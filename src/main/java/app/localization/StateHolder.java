/*
 * Holds one MutableStateFlow created from a null initial value; both fields refer to that same
 * instance, so an update through either is seen through the other.
 */
package app.localization;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.locale.LocaleHost;

public final class StateHolder implements LocaleHost {
   public final MutableStateFlow stateFlow;
   public final MutableStateFlow sharedState;

   public StateHolder() {
      this.stateFlow = FlowUtils.stateFlow((Object)null);
      this.sharedState = this.stateFlow;
   }
}

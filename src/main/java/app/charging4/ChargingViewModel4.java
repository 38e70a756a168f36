/*
 * View model that starts from ButtonVisibilityState(false), exposes the plug-state settings and
 * theme repository as fields, and runs one LanveZoSaver action from its constructor.
 */
package app.charging4;

import app.flow6.DealerLookup;
import charging.NotificationSettings;
import charging.ThemeRepository;
import app.state5.BaseViewModel;

public final class ChargingViewModel4 extends BaseViewModel {
   public final NotificationSettings plugState;
   public final ThemeRepository actions;

   public ChargingViewModel4(DealerLookup dealerLookup, NotificationSettings plugState, ThemeRepository actions) {
      super(new ButtonVisibilityState(false));
      this.plugState = plugState;
      this.actions = actions;
      // Run after both fields are set, because the action receives this; the dealer lookup is held
      // only by the action, not by the view model.
      this.runAction(new LanveZoSaver(dealerLookup, this, null));
   }
}

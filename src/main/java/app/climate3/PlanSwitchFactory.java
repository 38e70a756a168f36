/*
 * Builds a toggle click event for one plan's switch, tagged from a fixed prefix, the plan id and a
 * switch suffix, and carrying the new on or off state.
 */
package app.climate3;

import analytics2.ToggleClickEvent;

import app.functions.Function0;

import app.compose3.ComposeNavHelper;

public final class PlanSwitchFactory implements Function0 {
   public final boolean switchOn;
   public final long planId;

   public PlanSwitchFactory(long planId, boolean switchOn) {
      this.planId = planId;
      this.switchOn = switchOn;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder("climate_plans_detail_plan_");
      String tag = ComposeNavHelper.append(this.planId, "_switch", builder);
      return new ToggleClickEvent(tag, this.switchOn);
   }
}

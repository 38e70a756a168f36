/*
 * Builds a button click event for one plan's title, tagged from the same prefix as the switch
 * event plus the plan id and a title suffix.
 */
package app.climate3;

import analytics2.ButtonClickEvent;

import app.functions.Function0;

import app.compose3.ComposeNavHelper;

public final class PlanTitleFactory implements Function0 {
   public final long planId;

   public PlanTitleFactory(long planId) {
      this.planId = planId;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder("climate_plans_detail_plan_");
      String tag = ComposeNavHelper.append(this.planId, "_title", builder);
      return new ButtonClickEvent(tag);
   }
}

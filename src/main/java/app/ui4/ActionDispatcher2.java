/*
 * Re-invokes a screen composable that takes only a Composer and a change mask. The kind fixed at
 * construction picks the target, and the target receives the stored flags with bit 0 set, passed
 * through updateChangedFlags. Every branch returns Unit.INSTANCE; the boxed int that invoke
 * receives is unboxed and then discarded.
 */
package app.ui4;

import app.ui10.ActivationPolicy;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ContactScreens;
import app.ui10.CouponsScreenKt;
import app.ui10.DeparturePlannerKt;
import app.ui10.DeparturePlannerScreenKt;
import app.ui10.DepartureTimerKt;
import app.ui10.DepartureTimersScreen;
import app.ui10.EditScreenKt;
import app.ui10.InfoCard;
import app.ui10.LoyaltyProgramScreenKt2;
import app.ui10.LoyaltyScreensKt2;
import app.ui10.RewardsScreensKt;
import app.ui10.ScreenComposables;
import app.ui10.TimerScreens;
import app.ui10.PrivorioScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Implements Function2 in raw form, so both arguments arrive as Object: callers must pass a
 * Composer first and an Integer second, or the casts throw ClassCastException.
 */
public final class ActionDispatcher2 implements Function2 {

   // Discriminator selecting the forwarded top-level screen target lambda
   public final int kind;
   // Bound state values
   public final int flags;      // flags

   /**
    * Takes flags before kind; swapping the two ints still compiles but selects the wrong screen
    * and passes the wrong mask.
    */
   public ActionDispatcher2(final int flags, final int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   /**
    * Kinds 0 to 28 map to fixed targets, and several kinds share one target: 7 and 8, 10 and 11,
    * 19 and 20, 26 and 27.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // A null or non-Composer first argument fails here, before any screen is chosen.
      final Composer $composer = (Composer) arg1;
      ((Integer) arg2).intValue();
      // Only this.flags shapes the mask passed on, not the incoming value: flags 0 becomes 0 | 1 =
      // 1 and flags 6 becomes 7 before updateChangedFlags.
      switch (kind) {
         case 0:
            // Setting bit 0 makes the restarted call run rather than skip; every branch sets it
            // the same way.
            ScreenComposables.LoyaltyProgramScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 1:
            ContactScreens.ContactScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 2:
            LoyaltyScreensKt2.showLoadingState($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 3:
            LoyaltyScreensKt2.showDataUnavailable($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 4:
            LoyaltyScreensKt2.showEmptyContent($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 5:
            // GaugePalette is resolved from this same package, while the other targets come from
            // app.ui10 imports.
            GaugePalette.Content($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 6:
            LoyaltyProgramScreenKt2.LoyaltySpacer($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 7:
            LoyaltyProgramScreenKt2.LoyaltyProgramScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 8:
            LoyaltyProgramScreenKt2.LoyaltyProgramScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 9:
            LoyaltyProgramScreenKt2.LoyaltyProgramPlaceholder($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 10:
            RewardsScreensKt.RewardsScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 11:
            RewardsScreensKt.RewardsScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 12:
            RewardsScreensKt.EmptyState($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 13:
            RewardsScreensKt.Header($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 14:
            RewardsScreensKt.Footer($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 15:
            PrivorioScreensKt.LimitScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 16:
            CouponsScreenKt.TimePickerScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 17:
            EditScreenKt.EditScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 18:
            TimerScreens.timerSettingsScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 19:
            DeparturePlannerKt.DeparturePlannerScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 20:
            DeparturePlannerKt.DeparturePlannerScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 21:
            DeparturePlannerKt.DeparturePlannerPreview($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 22:
            DeparturePlannerScreenKt.DeparturePlannerScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 23:
            DeparturePlannerScreenKt.DeparturePlannerSkeleton($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 24:
            ActivationPolicy.Content($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 25:
            DepartureTimersScreen.departureTimersPreview($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 26:
            DepartureTimersScreen.departureTimersScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 27:
            DepartureTimersScreen.departureTimersScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 28:
            DepartureTimerKt.DepartureTimerScreen($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Reached for kind 29 and above and for any negative kind, so an out-of-range kind
         // renders InfoCard.Content instead of failing.
         default:
            InfoCard.Content($composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}

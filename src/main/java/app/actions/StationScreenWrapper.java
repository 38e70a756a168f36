/*
 * Re-runs PoiDetailBody with a station state, fourteen callbacks and three flag words captured at
 * construction. invoke casts its first argument to a Composer, refreshes the flags and passes
 * everything on in constructor order. The variant field is stored, but both branches make the same
 * call, so its value does not change what is drawn.
 */
package app.actions;

import app.poi.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StationScreenWrapper implements Function2 {
   public final int variant;
   public final State station;
   public final Function0 headerLambda;
   public final Function1 bodyLambda;
   public final Function0 actionLambda;
   public final Function1 footerLambda;
   public final Function1 dividerLambda;
   public final Function0 contentLambda;
   public final Function0 leadingLambda;
   public final Function0 trailingLambda;
   public final Function0 overlayLambda;
   public final Function0 extraLambda;
   public final Function1 titleLambda;
   public final Function1 subtitleLambda;
   public final Function0 badgeLambda;
   public final Function0 footerActionLambda;
   /**
    * Flag words for PoiDetailBody's three trailing integer parameters, kept as given at
    * construction and adjusted only when invoke runs.
    */
   public final int changedFlags;
   public final int changedFlags2;
   public final int changedFlags3;

   /**
    * Nine of the callbacks are Function0 and five are Function1; the variant is passed explicitly
    * as the last argument rather than being chosen by the constructor.
    */
   public StationScreenWrapper(State station, Function0 headerLambda, Function1 bodyLambda, Function0 actionLambda, Function1 footerLambda, Function1 dividerLambda, Function0 contentLambda, Function0 leadingLambda, Function0 trailingLambda, Function0 overlayLambda, Function0 extraLambda, Function1 titleLambda, Function1 subtitleLambda, Function0 badgeLambda, Function0 footerActionLambda, int changedFlags, int changedFlags2, int changedFlags3, int variant) {
      this.variant = variant;
      this.station = station;
      this.headerLambda = headerLambda;
      this.bodyLambda = bodyLambda;
      this.actionLambda = actionLambda;
      this.footerLambda = footerLambda;
      this.dividerLambda = dividerLambda;
      this.contentLambda = contentLambda;
      this.leadingLambda = leadingLambda;
      this.trailingLambda = trailingLambda;
      this.overlayLambda = overlayLambda;
      this.extraLambda = extraLambda;
      this.titleLambda = titleLambda;
      this.subtitleLambda = subtitleLambda;
      this.badgeLambda = badgeLambda;
      this.footerActionLambda = footerActionLambda;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      // The cast happens before the switch, so an argument that is not a Composer throws whatever
      // the variant is.
      Composer composer = (Composer)composerArg;
      switch (variant) {
         case 0: {
            ((Integer)changedArg).intValue();
            // The incoming changed value is unboxed but not used. The first word gets its lowest
            // bit set, forcing the body to run again rather than skip, while the second is
            // refreshed without that bit and the third is passed as stored.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
            PoiDetailScreenKt.PoiDetailBody(this.station, this.headerLambda, this.bodyLambda, this.actionLambda, this.footerLambda, this.dividerLambda, this.contentLambda, this.leadingLambda, this.trailingLambda, this.overlayLambda, this.extraLambda, this.titleLambda, this.subtitleLambda, this.badgeLambda, this.footerActionLambda, composer, updatedFlags, updatedFlags2, this.changedFlags3);
            return Unit.INSTANCE;
         }
         // Reached for every variant other than 0; it makes the identical PoiDetailBody call with
         // the same flag handling.
         default: {
            ((Integer)changedArg).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
            PoiDetailScreenKt.PoiDetailBody(this.station, this.headerLambda, this.bodyLambda, this.actionLambda, this.footerLambda, this.dividerLambda, this.contentLambda, this.leadingLambda, this.trailingLambda, this.overlayLambda, this.extraLambda, this.titleLambda, this.subtitleLambda, this.badgeLambda, this.footerActionLambda, composer, updatedFlags, updatedFlags2, this.changedFlags3);
            return Unit.INSTANCE;
         }
      }
   }
}

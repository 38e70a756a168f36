/*
 * Re-runs one of two composables with arguments captured at construction: variant 0 calls
 * ExpandableSection and variant 1 calls showTopBarWithCloseState. The constructor fixes the
 * variant through its parameter order. invoke takes the Composer and passes the stored flags on
 * with recomposition forced.
 */
package app.actions;

import app.ui10.ParkingScreens;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConnectorRecomposer implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final String label;
   public final boolean enabled;
   public final Function0 contentLambda;
   public final int changedFlags;

   /**
    * The Modifier-first parameter order selects variant 1, the top-bar call.
    */
   public ConnectorRecomposer(Modifier modifier, String label, boolean enabled, Function0 contentLambda, int changedFlags) {
      this.variant = 1;
      this.modifier = modifier;
      this.label = label;
      this.enabled = enabled;
      this.contentLambda = contentLambda;
      this.changedFlags = changedFlags;
   }

   /**
    * The label-first parameter order selects variant 0, the expandable-section call.
    */
   public ConnectorRecomposer(String label, boolean enabled, Function0 contentLambda, Modifier modifier, int changedFlags) {
      this.variant = 0;
      this.label = label;
      this.enabled = enabled;
      this.contentLambda = contentLambda;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The changed value passed in is only unboxed. What reaches the callee is the stored
            // flags, with the lowest bit set to force a re-run rather than a skip, refreshed
            // through updateChangedFlags.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            String label = this.label;
            boolean enabled = this.enabled;
            Function0 contentLambda = this.contentLambda;
            PoiDetailScreenKt.ExpandableSection(label, enabled, contentLambda, this.modifier, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         // Any variant other than 0 lands here, though the constructors only ever set 0 or 1.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Modifier modifier = this.modifier;
            String label = this.label;
            boolean enabled = this.enabled;
            ParkingScreens.showTopBarWithCloseState(modifier, label, enabled, this.contentLambda, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Re-invokes one of two row composables that take the same four values: kind 0 calls
 * AppScreens3.DetailRow and kind 1 calls PaymentMethodsScreenKt.ActionRow. The constructor used
 * fixes kind, and the two constructors differ only in parameter order. Both targets receive the
 * mask first, then type and action, then the Composer, with enabled last.
 */
package app.ui4;

import app.koin2.PaymentMethodsScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import app.ui10.AppScreens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextFlagsLambda implements Function2 {

   // Selects the forwarded row composable
   public final int kind;
   public final String type;      // type (final String)
   public final boolean enabled;      // enabled (final boolean)
   public final Function0 action;      // action (final Function0)
   /**
    * Stored without bit 0; invoke sets it and passes the result through updateChangedFlags.
    */
   public final int flags;      // flags

   /**
    * Builds kind 0; the String comes first, unlike the other constructor.
    */
   public TextFlagsLambda(final String type, final boolean enabled, final Function0 action, final int flags) {
      this.kind = 0;
      this.type = type;
      this.enabled = enabled;
      this.action = action;
      this.flags = flags;
   }

   // Secondary constructor — PaymentMethodsScreenKt.ActionRow wrapper
   public TextFlagsLambda(final Function0 action, final String type, final boolean enabled, final int flags) {
      // Builds kind 1; the Function0 comes first, so the argument order alone tells the two
      // constructors apart.
      this.kind = 1;
      this.action = action;
      this.type = type;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      final Composer $composer = (Composer) arg1;
      final Integer $changed = (Integer) arg2;
      switch (kind) {
         case 0:
            // Unboxed and discarded; only the stored flags shape the mask.
            $changed.intValue();
            // Example: flags 2 reaches DetailRow as updateChangedFlags(3), placed before the type
            // and action.
            AppScreens3.DetailRow(
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
               this.type,
               this.action,
               $composer,
               this.enabled
            );
            return Unit.INSTANCE;
         // Every kind other than 0 lands here, though only the second constructor produces such a
         // kind.
         default:
            $changed.getClass();
            PaymentMethodsScreenKt.ActionRow(
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
               this.type,
               this.action,
               $composer,
               this.enabled
            );
            return Unit.INSTANCE;
      }
   }
}

/*
 * Re-invokes ChallengeComposables.showProgress, passing kind through as its first argument
 * together with timeMillis, instead of switching on kind.
 */
package app.ui4;

import app.ui10.ChallengeComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LongArgLambda implements Function2 {

   public final int kind;
   public final long timeMillis;      // timeMillis (final long)
   // Bound state values
   public final int flags;      // flags

   /**
    * Parameter order is kind, flags, timeMillis, unlike the field order, so a call with ints in
    * the wrong order still compiles.
    */
   public LongArgLambda(final int kind, final int flags, final long timeMillis) {
      this.kind = kind;
      this.timeMillis = timeMillis;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      final Composer $composer = (Composer) arg1;
      ((Integer) arg2).intValue();
      // Example: flags 0 is forwarded as updateChangedFlags(1), which sets bit 0 so the restarted
      // call does not skip.
      final int $changed$set = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ChallengeComposables.showProgress(kind, this.timeMillis, $composer, $changed$set);
      return Unit.INSTANCE;
   }
}

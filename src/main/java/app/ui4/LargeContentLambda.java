/*
 * Re-invokes LoyaltyProgramScreenKt2.LoyaltyProgramContent with a RewardsState, eighteen callbacks
 * and three flag ints. Both branches of invoke make the identical call, so kind does not change
 * what is rendered. The three masks are treated differently when forwarded: only the first gets
 * bit 0.
 */
package app.ui4;

import app.account.RewardsState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui10.LoyaltyProgramScreenKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LargeContentLambda implements Function2 {

   public final int kind;      // kind
   public final app.account.RewardsState target;
   /**
    * The callbacks are forwarded by position in declaration order, so reordering fields or
    * constructor parameters changes which handler each slot of the content receives.
    */
   public final Function0 onStart;
   public final Function0 onStop;
   public final Function0 onPlay;
   public final Function0 onPause;
   public final Function0 onSeek;
   public final Function0 onRewind;
   public final Function0 onForward;
   public final Function1 onSelect;
   public final Function0 onRetry;
   public final Function1 onDismiss;
   public final Function1 onConfirm;
   public final Function0 onCancel;
   public final Function0 onReset;
   public final Function0 onClear;
   public final Function1 onToggle;
   public final Function0 onLoad;
   public final Function0 onRefresh;
   public final Function0 onClose;
   /**
    * The only mask that gets bit 0 set before updateChangedFlags.
    */
   public final int flagsA;      // flags1
   /**
    * Passed through updateChangedFlags without bit 0 being set.
    */
   public final int flagsB;      // flags2
   /**
    * Forwarded as is, with no updateChangedFlags call.
    */
   public final int flagsC;      // flags3

   /**
    * Takes 23 parameters, with kind last after the three flag ints.
    */
   public LargeContentLambda(
      final app.account.RewardsState target,
      final Function0 onStart,
      final Function0 onStop,
      final Function0 onPlay,
      final Function0 onPause,
      final Function0 onSeek,
      final Function0 onRewind,
      final Function0 onForward,
      final Function1 onSelect,
      final Function0 onRetry,
      final Function1 onDismiss,
      final Function1 onConfirm,
      final Function0 onCancel,
      final Function0 onReset,
      final Function0 onClear,
      final Function1 onToggle,
      final Function0 onLoad,
      final Function0 onRefresh,
      final Function0 onClose,
      final int flagsA,
      final int flagsB,
      final int flagsC,
      final int kind
   ) {
      this.kind = kind;
      this.target = target;
      this.onStart = onStart;
      this.onStop = onStop;
      this.onPlay = onPlay;
      this.onPause = onPause;
      this.onSeek = onSeek;
      this.onRewind = onRewind;
      this.onForward = onForward;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onReset = onReset;
      this.onClear = onClear;
      this.onToggle = onToggle;
      this.onLoad = onLoad;
      this.onRefresh = onRefresh;
      this.onClose = onClose;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
      this.flagsC = flagsC;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // The Composer is cast before the switch, so a wrong first argument fails whatever the kind.
      final Composer $composer = (Composer) arg1;
      switch (kind) {
         case 0:
            ((Integer) arg2).intValue();
            // Example: with all three flags at 4, the content receives updateChangedFlags(5),
            // updateChangedFlags(4) and the raw 4.
            LoyaltyProgramScreenKt2.LoyaltyProgramContent(
               target, onStart, onStop, onPlay, onPause, onSeek, onRewind, onForward,
               onSelect, onRetry, onDismiss, onConfirm, onCancel, onReset, onClear,
               onToggle, onLoad, onRefresh, onClose,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(flagsA | 1),
               RecomposeScopeImplKt.updateChangedFlags(flagsB),
               flagsC);
            return Unit.INSTANCE;
         // Reached for every kind but 0; the call matches kind 0 exactly.
         default:
            ((Integer) arg2).intValue();
            LoyaltyProgramScreenKt2.LoyaltyProgramContent(
               target, onStart, onStop, onPlay, onPause, onSeek, onRewind, onForward,
               onSelect, onRetry, onDismiss, onConfirm, onCancel, onReset, onClear,
               onToggle, onLoad, onRefresh, onClose,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(flagsA | 1),
               RecomposeScopeImplKt.updateChangedFlags(flagsB),
               flagsC);
            return Unit.INSTANCE;
      }
   }
}

package app.ui4;

import app.account.RewardsState;
import app.ui10.LoyaltyProgramScreenKt2;

import Xt.Unit;
import mu.Function2;
import u0.Composer;

/**
 * Both kinds make the same LoyaltyProgramContent call with all nineteen callbacks in a fixed
 * order. Reordering the fields or the arguments would silently swap handlers.
 */
public final class LargeContentLambda implements Function2 {

   public final int kind;      // kind
   public final app.account.RewardsState target;
   public final mu.Function0 onStart;
   public final mu.Function0 onStop;
   public final mu.Function0 onPlay;
   public final mu.Function0 onPause;
   public final mu.Function0 onSeek;
   public final mu.Function0 onRewind;
   public final mu.Function0 onForward;
   public final mu.Function1 onSelect;
   public final mu.Function0 onRetry;
   public final mu.Function1 onDismiss;
   public final mu.Function1 onConfirm;
   public final mu.Function0 onCancel;
   public final mu.Function0 onReset;
   public final mu.Function0 onClear;
   public final mu.Function1 onToggle;
   public final mu.Function0 onLoad;
   public final mu.Function0 onRefresh;
   public final mu.Function0 onClose;
   /**
    * Three flag words are needed because that many parameters do not fit in one changed mask. Each
    * one is handled differently when forwarded.
    */
   public final int flagsA;      // flags1
   public final int flagsB;      // flags2
   public final int flagsC;      // flags3

   public LargeContentLambda(
      final app.account.RewardsState target,
      final mu.Function0 onStart,
      final mu.Function0 onStop,
      final mu.Function0 onPlay,
      final mu.Function0 onPause,
      final mu.Function0 onSeek,
      final mu.Function0 onRewind,
      final mu.Function0 onForward,
      final mu.Function1 onSelect,
      final mu.Function0 onRetry,
      final mu.Function1 onDismiss,
      final mu.Function1 onConfirm,
      final mu.Function0 onCancel,
      final mu.Function0 onReset,
      final mu.Function0 onClear,
      final mu.Function1 onToggle,
      final mu.Function0 onLoad,
      final mu.Function0 onRefresh,
      final mu.Function0 onClose,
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
      final Composer $composer = (Composer) arg1;
      switch (kind) {
         case 0:
            ((Integer) arg2).intValue();
            LoyaltyProgramScreenKt2.LoyaltyProgramContent(
               target, onStart, onStop, onPlay, onPause, onSeek, onRewind, onForward,
               onSelect, onRetry, onDismiss, onConfirm, onCancel, onReset, onClear,
               onToggle, onLoad, onRefresh, onClose,
               $composer,
               u0.e_2.e0(flagsA | 1),
               u0.e_2.e0(flagsB),
               flagsC);
            return Unit.INSTANCE;
         default:
            ((Integer) arg2).intValue();
            LoyaltyProgramScreenKt2.LoyaltyProgramContent(
               target, onStart, onStop, onPlay, onPause, onSeek, onRewind, onForward,
               onSelect, onRetry, onDismiss, onConfirm, onCancel, onReset, onClear,
               onToggle, onLoad, onRefresh, onClose,
               $composer,
               u0.e_2.e0(flagsA | 1),
               u0.e_2.e0(flagsB),
               flagsC);
            return Unit.INSTANCE;
      }
   }
}

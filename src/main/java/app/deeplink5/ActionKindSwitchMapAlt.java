/*
 * A second ordinal-to-label table for ActionKind that maps six ordinals to labels 1 to 6; every
 * other ordinal reads as 0.
 */
package app.deeplink5;

import app.analytics3.ActionKind;

public abstract class ActionKindSwitchMapAlt {
   public static final int[] WhenMappings;

   static {
      // Indices are ActionKind ordinals.
      int[] var0 = new int[ActionKind.values().length];
      WhenMappings = var0;
      var0[143] = 1;
      var0[182] = 2;
      var0[170] = 3;
      var0[25] = 4;
      var0[1] = 5;
      var0[37] = 6;
   }
}

/*
 * Builds a lookup table from ActionKind ordinal to a small case label, so a switch over ActionKind
 * can branch on the dense labels 1 to 12.
 */
package app.deeplink5;

import app.analytics3.ActionKind;

public abstract class ActionKindSwitchMap {
   public static final int[] WhenMappings;

   static {
      // Indices are ActionKind ordinals.
      int[] var0 = new int[ActionKind.values().length];
      WhenMappings = var0;
      // Any ordinal not assigned below keeps the array default 0.
      var0[7] = 1;
      var0[145] = 2;
      var0[11] = 3;
      var0[42] = 4;
      var0[61] = 5;
      var0[56] = 6;
      var0[170] = 7;
      var0[184] = 8;
      var0[182] = 9;
      var0[155] = 10;
      var0[143] = 11;
      var0[25] = 12;
   }
}

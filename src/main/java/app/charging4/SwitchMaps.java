package app.charging4;

import app.charging9.CurrentType;
import app.charging9.PlugConnectionStatus;

/**
 * Lookup tables that turn enum ordinals into dense switch branch numbers; an ordinal left out
 * stays 0, which matches no branch.
 */
public abstract class SwitchMaps {
   public static final int[] WhenMappings;
   public static final int[] CurrentTypeWhenMappings;

   static {
      // Indexed by enum ordinal; each value is the branch number used by the matching switch.
      int[] var0 = new int[PlugConnectionStatus.values().length];
      // PlugStatus ordinals 2 and 4 are not set, so they fall through to the default branch of the
      // switch.
      var0[7] = 1;
      var0[5] = 2;
      var0[6] = 3;
      var0[3] = 4;
      var0[1] = 5;
      var0[0] = 6;
      WhenMappings = var0;
      // CurrentType uses only ordinals 0 and 1, mapped to branches 1 and 2.
      int[] var1 = new int[CurrentType.values().length];
      var1[0] = 1;
      var1[1] = 2;
      CurrentTypeWhenMappings = var1;
   }
}

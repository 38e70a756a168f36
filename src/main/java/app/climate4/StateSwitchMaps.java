/*
 * Builds tables from ordinal position to branch number for switches over PowerSource, ClimateMode
 * and AcAction. Each table is sized by its enum's constant count, slots left unassigned stay 0,
 * and the PowerSource table is published through the static field.
 */
package app.climate4;

import app.climate6.ClimateMode;
import app.climate6.PowerSource;
import app.emitter.AcAction;

public abstract class StateSwitchMaps {
   public static final int[] $SwitchMap$app$climate6$PowerSource;

   // Ordinal-to-branch tables for switches over the enums.
   static {
      int[] sources = new int[PowerSource.values().length];
      try {
         // PowerSource position 0 maps to branch 1, and position 1 maps to branch 2.
         sources[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         PowerSource source = PowerSource.Battery;
         sources[1] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$climate6$PowerSource = sources;
      // This table writes positions 0 to 10, so ClimateMode needs at least 11 constants; otherwise
      // the write at position 10 throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError
      // handlers do not catch.
      int[] modes = new int[ClimateMode.values().length];
      try {
         // Positions are not in branch order: position 1 is branch 1, position 4 is branch 2, and
         // position 0 is branch 5.
         modes[1] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[0] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[10] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[9] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         ClimateMode mode = ClimateMode.Off;
         modes[8] = 11;
      } catch (NoSuchFieldError e) {}
      // Same AcAction layout as AirConditionerSwitchMap: position 2 maps to branch 1, 3 to 2, 0 to
      // 3, 1 to 4 and 4 to 5.
      int[] actions = new int[AcAction.values().length];
      try {
         actions[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         AcAction action = AcAction.StartAirConditioning;
         actions[3] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         AcAction action = AcAction.StartAirConditioning;
         actions[0] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         AcAction action = AcAction.StartAirConditioning;
         actions[1] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         AcAction action = AcAction.StartAirConditioning;
         actions[4] = 5;
      } catch (NoSuchFieldError e) {}
   }
}

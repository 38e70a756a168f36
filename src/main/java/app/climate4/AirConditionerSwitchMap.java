/*
 * Builds a lookup table from an AcAction's ordinal position to a branch number for switches over
 * that enum, and publishes it through the public static array.
 */
package app.climate4;

import app.emitter.AcAction;

public abstract class AirConditionerSwitchMap {
   public static final int[] $SwitchMap$app$emitter$AcAction;

   // Ordinal-to-branch tables for switches over the enums.
   static {
      // The array is sized by the enum's constant count, so every ordinal has a slot; a
      // NoSuchFieldError inside any try below leaves only that slot at 0, and the other slots
      // still fill.
      int[] actions = new int[AcAction.values().length];
      try {
         // Position 2 maps to branch 1 and position 3 to branch 2; a switch reads actions[ordinal]
         // to pick its case, and 0 falls to the default.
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
      int[] states = new int[CommandState.values().length];
      try {
         states[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         CommandState state = CommandState.SendingStart;
         states[0] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         CommandState state = CommandState.SendingStart;
         states[1] = 3;
      } catch (NoSuchFieldError e) {}
      // Only the AcAction table is published; the CommandState table is built but not stored.
      $SwitchMap$app$emitter$AcAction = actions;
   }
}

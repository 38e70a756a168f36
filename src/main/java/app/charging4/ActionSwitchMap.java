/*
 * Builds a table from AcAction ordinals to switch case numbers: slots 21, 10 and 13 get 1, 2 and
 * 3, and every other slot stays 0.
 */
package app.charging4;

import app.emitter.AcAction;

// Ordinal lookup table used by switch statements over OperationType.
public abstract class ActionSwitchMap {
  public static final int[] $SwitchMap$app$emitter$OperationType;

  static {
    int[] is = new int[AcAction.values().length];
    // Each write has its own catch, so a NoSuchFieldError leaves only that slot at 0. Slot 21
    // needs AcAction to have at least 22 constants.
    try {
      AcAction operationType = AcAction.StartAirConditioning;
      is[21] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      AcAction operationType = AcAction.StartAirConditioning;
      is[10] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      AcAction operationType = AcAction.StartAirConditioning;
      is[13] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$emitter$OperationType = is;
  }
}

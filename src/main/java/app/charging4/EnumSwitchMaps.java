/*
 * Builds four int tables, one per enum, that turn a constant's ordinal into a small case number
 * for switch statements. Each table has one slot per constant. Listed slots get 1, 2, 3 and so on
 * in the order they are written, and any slot left unlisted stays 0. The OperationType table
 * repeats the one in ActionSwitchMap entry for entry.
 */
package app.charging4;

import app.charging9.ChargingMode;
import app.charging9.CurrentType;
import app.charging9.PlugConnectionStatus;
import app.emitter.AcAction;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$app$emitter$OperationType;
  public static final int[] $SwitchMap$app$charging9$PlugConnectionStatus;
  public static final int[] $SwitchMap$app$charging9$CurrentType;
  public static final int[] $SwitchMap$app$charging9$ChargingMode;

  static {
    int[] is = new int[AcAction.values().length];
    // Every write sits in its own try, so a NoSuchFieldError skips only that entry and the class
    // still initializes; writing slot 21 needs at least 22 AcAction constants, because the catch
    // covers only NoSuchFieldError.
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
    // PlugConnectionStatus ordinals 5, 7, 4, 2, 1, 3, 0 and 6 map to cases 1 to 8. For example,
    // ordinal 0 gives 7 and ordinal 6 gives 8. Any constant past ordinal 7 keeps 0.
    int[] is1 = new int[PlugConnectionStatus.values().length];
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[5] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[7] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[4] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[2] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[3] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[0] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      PlugConnectionStatus status = PlugConnectionStatus.PlugConnectionUnavailable;
      is1[6] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$charging9$PlugConnectionStatus = is1;
    // CurrentType is shifted by one: ordinal 0 maps to 1 and ordinal 1 maps to 2.
    int[] is2 = new int[CurrentType.values().length];
    try {
      CurrentType currentType = CurrentType.Ac;
      is2[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      CurrentType currentType = CurrentType.Ac;
      is2[1] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$charging9$CurrentType = is2;
    // ChargingMode ordinal n maps to n + 1 for n from 0 to 6, so ordinal 3 gives 4.
    int[] is3 = new int[ChargingMode.values().length];
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[5] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ChargingMode mode = ChargingMode.Manual;
      is3[6] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$charging9$ChargingMode = is3;
  }
}

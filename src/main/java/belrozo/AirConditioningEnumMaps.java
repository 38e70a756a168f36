/*
 * Builds, once at class load, int tables indexed by enum ordinal that turn each constant into a
 * small case number starting at 1. The static block fills one table for the air-conditioning state
 * enum and one for the in-car temperature unit, and publishes both through public fields. Tables
 * for HeatingMode, TemperatureUnit and HeatingState are built in local arrays. Each write sits in
 * its own try, so one missing constant leaves its slot at 0 without stopping the rest.
 */
package belrozo;

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningBelroZoStateDto;
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTargetTemperatureDto;

import app.heating.HeatingMode;
import app.heating.HeatingState;
import app.measure.TemperatureUnit;

/**
 * Ordinal lookup tables used by switches over the air-conditioning and heating enums.
 */
public abstract class AirConditioningEnumMaps {
    /**
     * Indexed by AirConditioningBelroZoStateDto ordinal: OFF maps to 1 and so on through
     * UNSUPPORTED at 6, and any constant not listed keeps 0.
     */
    public static final int[] $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningBelroZoStateDto;
    public static final int[] $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningTargetTemperatureDto$UnitInCar;

    static {
        // Sized from values(), so every ordinal of the loaded enum has a slot. For example, if
        // PREHEATING has ordinal 1, slot 1 becomes 2.
        int[] belroZoStates = new int[AirConditioningBelroZoStateDto.values().length];
        // NoSuchFieldError is raised when a referenced constant is absent from the enum class
        // loaded at run time. Catching it leaves that slot at 0 and lets class initialisation
        // finish.
        try {
            belroZoStates[AirConditioningBelroZoStateDto.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            belroZoStates[AirConditioningBelroZoStateDto.PREHEATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            belroZoStates[AirConditioningBelroZoStateDto.HEATING_AUXILIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            belroZoStates[AirConditioningBelroZoStateDto.VENTILATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            belroZoStates[AirConditioningBelroZoStateDto.INVALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            belroZoStates[AirConditioningBelroZoStateDto.UNSUPPORTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningBelroZoStateDto = belroZoStates;
        // Same scheme for the in-car unit: CELSIUS maps to 1, FAHRENHEIT to 2 and UNKNOWN to 3.
        int[] unitsInCar = new int[AirConditioningTargetTemperatureDto.UnitInCar.values().length];
        try {
            unitsInCar[AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitsInCar[AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitsInCar[AirConditioningTargetTemperatureDto.UnitInCar.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningTargetTemperatureDto$UnitInCar = unitsInCar;
        // These slots are written by position rather than by ordinal lookup, so slot 0 gets 1,
        // slot 1 gets 2 and slot 2 gets 3.
        int[] modes = new int[HeatingMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HeatingMode mode = HeatingMode.Classic;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HeatingMode mode = HeatingMode.Classic;
            modes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] temperatureUnits = new int[TemperatureUnit.values().length];
        try {
            temperatureUnits[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TemperatureUnit unit = TemperatureUnit.Celsius;
            temperatureUnits[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] heatingStates = new int[HeatingState.values().length];
        try {
            heatingStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HeatingState state = HeatingState.Heating;
            heatingStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HeatingState state = HeatingState.Heating;
            heatingStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HeatingState state = HeatingState.Heating;
            heatingStates[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

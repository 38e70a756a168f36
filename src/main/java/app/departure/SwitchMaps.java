/*
 * Builds ordinal-to-case tables once at class initialization, so a switch over UnitInCar can index
 * by ordinal and get a fixed case number.
 */
package app.departure;

import app.schedule.Recurrence;

import cz.prinenix.api.bff.v1.AirConditioningTargetTemperatureDto;

// Ordinal lookup tables used by switches over enum values.
public abstract class SwitchMaps {
    /**
     * CELSIUS maps to 1, FAHRENHEIT to 2, and any other ordinal stays 0.
     */
    public static final int[] $SwitchMap$cz$prinenix$api$bff$v1$AirConditioningTargetTemperatureDto$UnitInCar;

    static {
        int[] unitInCarMap = new int[AirConditioningTargetTemperatureDto.UnitInCar.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and only leaves its own slot at 0.
        try {
            unitInCarMap[AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitInCarMap[AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff$v1$AirConditioningTargetTemperatureDto$UnitInCar = unitInCarMap;
        // The Recurrence table gives its first two slots the case numbers 1 and 2.
        int[] recurrenceMap = new int[Recurrence.values().length];
        try {
            recurrenceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Recurrence once = Recurrence.Once;
            recurrenceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Maps each AirConditioningTargetTemperatureDto.UnitInCar constant's ordinal to a case number,
 * CELSIUS 1, FAHRENHEIT 2 and UNKNOWN 3, so a switch over that enum can branch on plain ints; a
 * constant missing at run time is skipped and its slot stays 0. The static block also fills a
 * second array sized by TemperatureUnit, setting its first two slots to 1 and 2.
 */
package app.airconditioning;

import app.measure.TemperatureUnit;

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTargetTemperatureDto;

public abstract class UnitInCarSwitchMap {
    public static final int[] $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningTargetTemperatureDto$UnitInCar;

    static {
        int[] mapping = new int[AirConditioningTargetTemperatureDto.UnitInCar.values().length];
        try {
            mapping[AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningTargetTemperatureDto.UnitInCar.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningTargetTemperatureDto$UnitInCar = mapping;
        // This mapping is built but never stored.
        int[] unitMapping = new int[TemperatureUnit.values().length];
        try {
            unitMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TemperatureUnit celsius = TemperatureUnit.Celsius;
            unitMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Builds a lookup from each AirConditioningStateDto constant's ordinal to a small case number, 1
 * for OFF through 8 for UNSUPPORTED, so a switch over that enum can branch on plain ints. Each
 * entry is set in its own try block, so a constant missing at run time is skipped and its slot
 * stays 0.
 */
package app.airconditioning;

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningStateDto;

public abstract class AirConditioningStateSwitchMap {
    public static final int[] $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningStateDto;

    static {
        // Sized from the enum at class load, so any constant not listed below keeps slot 0 and
        // falls to a switch's default.
        int[] mapping = new int[AirConditioningStateDto.values().length];
        try {
            mapping[AirConditioningStateDto.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.COOLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.HEATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.HEATING_AUXILIARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.VENTILATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AirConditioningStateDto.UNSUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff_air_conditioning$v2$AirConditioningStateDto = mapping;
    }
}

package app.charging10;

import app.trip.stats.TripStatisticsIntervalType;

import cz.prinenix.api.bff.v1.VehicleTypeDto;

/**
 * Switch lookup tables that map enum ordinals to case numbers starting at 1; 0 means no case.
 */
public abstract class VehicleTypeMapping {
    public static final int[] $SwitchMap$cz$prinenix$api$bff$v1$VehicleTypeDto;

    static {
        int[] vehicleTypes = new int[VehicleTypeDto.values().length];
        // Each assignment is guarded, so a constant missing at runtime leaves its slot at 0
        // instead of failing class init.
        try {
            vehicleTypes[VehicleTypeDto.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTypes[VehicleTypeDto.HYBRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTypes[VehicleTypeDto.GAS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTypes[VehicleTypeDto.FUEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTypes[VehicleTypeDto.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$prinenix$api$bff$v1$VehicleTypeDto = vehicleTypes;
        int[] periods = new int[TripStatisticsIntervalType.values().length];
        try {
            // The period table is filled by position 0 to 2, so it needs at least three TimePeriod
            // values or this throws.
            periods[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TripStatisticsIntervalType period = TripStatisticsIntervalType.MONTH;
            periods[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TripStatisticsIntervalType period = TripStatisticsIntervalType.YEAR;
            periods[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

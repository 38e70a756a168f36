/*
 * Builds two lookup tables that turn the ordinals of ActivationStateDto and OrderStatusDto into
 * small case numbers starting at 1. A switch can then branch on the table entry instead of on the
 * enum itself.
 */
package app.commission.query;

import cz.prinenix.api.bff_garage.v2.ActivationStateDto;
import cz.prinenix.api.bff_garage.v2.OrderStatusDto;

public abstract class StatusMapping {
    public static final int[] $SwitchMap$cz$prinenix$api$bff_garage$v2$ActivationStateDto;
    public static final int[] $SwitchMap$cz$prinenix$api$bff_garage$v2$OrderStatusDto;

    static {
        // The table is sized to the enum's constant count at run time. Any constant not listed
        // below keeps the default 0, which matches no case. For example, if ENABLED has ordinal 0,
        // index 0 holds 1.
        int[] activationStates = new int[ActivationStateDto.values().length];
        // Each entry is guarded on its own, so a constant missing from the enum at run time only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            activationStates[ActivationStateDto.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            activationStates[ActivationStateDto.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            activationStates[ActivationStateDto.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            activationStates[ActivationStateDto.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$cz$prinenix$api$bff_garage$v2$ActivationStateDto = activationStates;
        // Order statuses use the same scheme and are numbered 1 to 5 in the order listed.
        int[] orderStatuses = new int[OrderStatusDto.values().length];
        try {
            orderStatuses[OrderStatusDto.ORDER_CONFIRMED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatuses[OrderStatusDto.IN_PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatuses[OrderStatusDto.IN_DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatuses[OrderStatusDto.TO_HANDOVER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderStatuses[OrderStatusDto.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$cz$prinenix$api$bff_garage$v2$OrderStatusDto = orderStatuses;
    }
}

/*
 * Stateless alert reporting USER_ACTION_REQUIRED; because it has no fields, equals accepts any
 * ChargingPlugPluggedAlert and hashCode is a constant taken from that type.
 */
package app.alerts;

import alertmodel.AlertType;

public final class ChargingPlugPluggedAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargingPlugPluggedAlert)) return false;
        ((ChargingPlugPluggedAlert) other).getClass();
        return true;
    }

    @Override
    public final AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals: since every instance is equal, every instance returns
        // this same value.
        return AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChargingPlugPlugged(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

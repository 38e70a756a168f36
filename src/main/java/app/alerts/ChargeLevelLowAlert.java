/*
 * Models a field-free alert whose getType always answers USER_ACTION_REQUIRED; equality depends on
 * the class alone and the hash is the type's hash, so a hash set holds at most one instance.
 */
package app.alerts;

import alertmodel.AlertType;

public final class ChargeLevelLowAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeLevelLowAlert)) return false;
        ((ChargeLevelLowAlert) other).getClass();
        return true;
    }

    @Override
    public final AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public final int hashCode() {
        return AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public final String toString() {
        // Gives ChargeLevelLow(type= followed by the type's string form and a closing parenthesis.
        StringBuilder sb = new StringBuilder("ChargeLevelLow(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

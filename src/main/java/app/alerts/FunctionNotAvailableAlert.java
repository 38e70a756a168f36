/*
 * Stateless USER_ACTION_REQUIRED alert; equality depends only on the class, so every instance
 * shares one hash and prints the same text.
 */
package app.alerts;

import alertmodel.AlertType;

public final class FunctionNotAvailableAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionNotAvailableAlert)) return false;
        ((FunctionNotAvailableAlert) other).getClass();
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
        // FunctionNotAvailableTyped prints this same prefix, so the string alone does not tell the
        // two classes apart.
        StringBuilder sb = new StringBuilder("FunctionNotAvailable(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

/*
 * Alert with no fields whose type is always USER_ACTION_REQUIRED; equality, hashing and the
 * printed text are the same for every instance.
 */
package app.alerts;

import alertmodel.AlertType;

public final class KeyInsideInteriorAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A different alert class with the same type still returns false here.
        if (!(other instanceof KeyInsideInteriorAlert)) return false;
        ((KeyInsideInteriorAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("KeyInsideInterior(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

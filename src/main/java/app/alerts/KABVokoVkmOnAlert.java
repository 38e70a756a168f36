/*
 * Stateless alert that always reports USER_ACTION_REQUIRED; instances compare equal by class,
 * share the type's hash and print as KABVokoVkmOn(type=...).
 */
package app.alerts;

import alertmodel.AlertType;

public final class KABVokoVkmOnAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Because the class is final, only this exact class passes; null fails the test.
        if (!(other instanceof KABVokoVkmOnAlert)) return false;
        ((KABVokoVkmOnAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("KABVokoVkmOn(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

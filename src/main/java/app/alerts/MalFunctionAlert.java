/*
 * Carries no fields and reports USER_ACTION_REQUIRED; equals accepts any MalFunctionAlert, so the
 * constant hashCode keeps the equals and hashCode contract.
 */
package app.alerts;

import alertmodel.AlertType;

public final class MalFunctionAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Also false for null.
        if (!(other instanceof MalFunctionAlert)) return false;
        ((MalFunctionAlert) other).getClass();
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
        // Yields MalFunction(type= plus the type's string form plus ")".
        StringBuilder sb = new StringBuilder("MalFunction(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

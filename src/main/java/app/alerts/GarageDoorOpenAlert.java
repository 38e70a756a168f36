/*
 * Field-less alert pinned to USER_ACTION_REQUIRED; every instance equals every other and they all
 * hash alike, while other classes never compare equal to it.
 */
package app.alerts;

import alertmodel.AlertType;

public final class GarageDoorOpenAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GarageDoorOpenAlert)) return false;
        ((GarageDoorOpenAlert) other).getClass();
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
        // GarageDoorOpenWarning prints this same prefix.
        StringBuilder sb = new StringBuilder("GarageDoorOpen(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

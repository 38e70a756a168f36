/*
 * Unlike the field-less alerts, carries its AlertType from the constructor; equals, hashCode and
 * toString all derive from that one field, and two instances match only when they hold the same
 * type reference.
 */
package app.alerts;

import alertmodel.AlertType;

public final class FunctionNotAvailableTyped implements TypedAlert, Alert {
    public final AlertType type;

    public FunctionNotAvailableTyped(AlertType alertType) {
        this.type = alertType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionNotAvailableTyped)) return false;
        return this.type == ((FunctionNotAvailableTyped) other).type;
    }

    @Override
    public final AlertType getType() {
        return this.type;
    }

    /**
     * A null type makes this throw NullPointerException, while equals and toString still work.
     */
    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FunctionNotAvailable(type=");
        return AlertUtil.appendTypeAndBuild(sb, this.type, ")");
    }
}

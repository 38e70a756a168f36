package app.alerts;

import model.AlertType;

/**
 * Stateless obstruction alert, so any two instances are equal; the type is always
 * USER_ACTION_REQUIRED.
 */
public final class PPLossPOSOK implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("PPLossPOSOK(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof PPLossPOSOK;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

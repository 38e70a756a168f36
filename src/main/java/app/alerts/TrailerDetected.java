/*
 * Field-less termination alert whose type is always USER_ACTION_REQUIRED, with all instances equal
 * and hashing alike.
 */
package app.alerts;

import alertmodel.AlertType;

public final class TrailerDetected implements TerminationEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return AlertUtil.appendAndBuild(new StringBuilder("TrailerDetected(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Having no fields, the final class needs only the type check; null gives false.
        return this == other
                || other instanceof TrailerDetected;
    }

    @Override
    public int hashCode() {
        // Every instance returns this same enum-derived value, as equals requires.
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }


}

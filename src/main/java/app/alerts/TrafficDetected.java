/*
 * Termination alert that has no state and always reports USER_ACTION_REQUIRED, so any instance
 * equals any other.
 */
package app.alerts;

import alertmodel.AlertType;

public final class TrafficDetected implements TerminationEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return AlertUtil.appendAndBuild(new StringBuilder("TrafficDetected(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Since there are no fields, any instance of the final class matches; null fails
        // instanceof.
        return this == other
                || other instanceof TrafficDetected;
    }

    @Override
    public int hashCode() {
        // A constant taken from the enum, consistent with equals treating all instances as one.
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

/*
 * Stateless alert that always reports USER_ACTION_REQUIRED and counts as both a TerminationEvent
 * and a TypedEvent, so any one instance is interchangeable with any other.
 */
package app.alerts;

import alertmodel.AlertType;

public final class AirSuspensionHeightNio implements TerminationEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return AlertUtil.appendAndBuild(new StringBuilder("AirSuspensionHeightNio(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // The class is final and has no fields, so any instance matches any other; instanceof is
        // false for null.
        return this == other
                || other instanceof AirSuspensionHeightNio;
    }

    @Override
    public int hashCode() {
        // Uses the enum constant's hash, the same for every instance, which keeps it consistent
        // with equals.
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

/*
 * Termination alert with no state and a fixed USER_ACTION_REQUIRED type, so every instance equals
 * every other.
 */
package app.alerts;

import alertmodel.AlertType;

public final class TerminationEscIntervention implements TerminationEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return AlertUtil.appendAndBuild(new StringBuilder("TerminationEscIntervention(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // With no fields to compare, equality is the type check alone; null fails instanceof.
        return this == other
                || other instanceof TerminationEscIntervention;
    }

    @Override
    public int hashCode() {
        // Same constant for all instances, which matches equals treating them as one value.
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

/*
 * ObstructionEvent variant of TrailerDetected with the fixed USER_ACTION_REQUIRED type and no
 * fields, so its instances are interchangeable.
 */
package app.alerts;

import alertmodel.AlertType;

public final class TrailerDetectedAlt implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        // Printed without the Alt suffix, and so identical to TrailerDetected's text.
        return AlertUtil.appendAndBuild(new StringBuilder("TrailerDetected(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Matches only this class, never TrailerDetected, even though both print the same way.
        return this == other
                || other instanceof TrailerDetectedAlt;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

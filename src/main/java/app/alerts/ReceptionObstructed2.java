/*
 * Stateless ObstructionEvent and TypedEvent with the constant type USER_ACTION_REQUIRED, all of
 * whose instances compare equal.
 */
package app.alerts;

import alertmodel.AlertType;

public final class ReceptionObstructed2 implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        // The printed name drops the trailing 2, so the text reads ReceptionObstructed.
        return AlertUtil.appendAndBuild(new StringBuilder("ReceptionObstructed(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Overrides Object.equals even without the annotation, because the signature matches; any
     * instance equals any other.
     */
    public boolean equals(Object other) {
        return this == other
                || other instanceof ReceptionObstructed2;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

/*
 * A fieldless event that always reports USER_ACTION_REQUIRED, whose text, equality and hash depend
 * only on its class, so all instances compare equal and hash alike.
 */
package app.alerts;

import alertmodel.AlertType;

/**
 * Implements ObstructionEvent, not TerminationEvent, despite its name, so it is handled as an
 * obstruction.
 */
public final class TerminationByGWSM2 implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        // The text names the class without its trailing 2 and shows the fixed type.
        return AlertUtil.appendAndBuild(new StringBuilder("TerminationByGWSM(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof TerminationByGWSM2;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }


}

package app.alerts;

import model.AlertType;

/**
 * Implements ObstructionEvent, not TerminationEvent, despite its name, so it is handled as an
 * obstruction.
 */
public final class TerminationByGWSM implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("TerminationByGWSM(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof TerminationByGWSM;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }


}

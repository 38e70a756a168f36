/*
 * ObstructionEvent variant of Timeout with the same fixed USER_ACTION_REQUIRED type and no fields.
 */
package app.alerts;

import alertmodel.AlertType;

public final class TimeoutAlt implements ObstructionEvent, TypedEvent {

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        // The prefix lacks Alt, so the printed text is identical to Timeout's.
        return AlertUtil.appendAndBuild(new StringBuilder("Timeout(type="), AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Matches only this class, so it is never equal to Timeout despite the shared text.
        return this == other
                || other instanceof TimeoutAlt;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        return result;
    }

}

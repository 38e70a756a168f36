/*
 * Obstruction alert that carries an ObstaclePosition and reports USER_ACTION_REQUIRED. Because the
 * type is fixed, equality and hashing depend only on the position.
 */
package app.alerts;

import alertmodel.AlertType;
import app.parking.ObstaclePosition;

public final class ObstacleDetected2 implements ObstructionEvent, TypedEvent {
    /**
     * Set once by the constructor. hashCode dereferences it, so it must be non-null for any
     * instance that is hashed.
     */
    public final ObstaclePosition obstaclePosition;

    public ObstacleDetected2(ObstaclePosition obstaclePosition) {
        this.obstaclePosition = obstaclePosition;
    }

    @Override
    public AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public String toString() {
        return "ObstacleDetected(type=" + AlertType.USER_ACTION_REQUIRED + ", obstaclePosition=" + obstaclePosition + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Positions are compared with ==, so two instances are equal only when they hold the same
        // position reference.
        return this == other
                || other instanceof ObstacleDetected2 oth
                && obstaclePosition == oth.obstaclePosition;
    }

    @Override
    public int hashCode() {
        int result = AlertType.USER_ACTION_REQUIRED.hashCode();
        // Standard 31-multiplier mix. For example, a type hash of 7 and a position hash of 3 give
        // 7*31+3 = 220.
        result = 31 * result + obstaclePosition.hashCode();
        return result;
    }
}

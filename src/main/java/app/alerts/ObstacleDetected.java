/*
 * Alert carrying the position of a detected obstacle and always typed USER_ACTION_REQUIRED; the
 * position is its only state and drives equality, hashing and text.
 */
package app.alerts;

public final class ObstacleDetected implements TypedAlert, Alert {

    public final app.parking.ObstaclePosition obstaclePosition;

    /**
     * The position is stored as given, without a null check, and a null value later makes hashCode
     * throw NullPointerException.
     */
    public ObstacleDetected(app.parking.ObstaclePosition obstaclePosition) {
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        this.obstaclePosition = obstaclePosition;
    }

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return this.obstaclePosition.hashCode() + (getType().hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ObstacleDetected(type=" + getType() + ", obstaclePosition=" + this.obstaclePosition + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObstacleDetected)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        // The positions are compared with ==, which means by reference and not by their equals
        // method.
        return this.obstaclePosition == ((ObstacleDetected) other).obstaclePosition;
    }
}

/*
 * Stateless TypedAlert fixed to USER_ACTION_REQUIRED, so all instances act as one value in
 * equality and hashing.
 */
package app.alerts;

public final class OffRoadActive implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("OffRoadActive(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Instances of any other alert class return false here, even with the same type, because only
     * the class is tested.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffRoadActive)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

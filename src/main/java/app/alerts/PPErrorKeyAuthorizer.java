/*
 * Fixed-type alert with no fields; getType always gives USER_ACTION_REQUIRED, and every instance
 * equals every other.
 */
package app.alerts;

public final class PPErrorKeyAuthorizer implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    /**
     * A constant hash is enough because equals never tells instances apart, so all
     * PPErrorKeyAuthorizer objects share one hash bucket.
     */
    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("PPErrorKeyAuthorizer(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PPErrorKeyAuthorizer)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

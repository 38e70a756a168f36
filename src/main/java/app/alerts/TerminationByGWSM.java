/*
 * Stateless USER_ACTION_REQUIRED alert implementing TypedAlert; every TerminationByGWSM equals
 * every other.
 */
package app.alerts;

public final class TerminationByGWSM implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    /**
     * Returns the type constant's hash for all instances, matching equals, which never separates
     * two TerminationByGWSM objects, so they occupy one hash-set entry.
     */
    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("TerminationByGWSM(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminationByGWSM)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

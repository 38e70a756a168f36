/*
 * TypedAlert without state that reports USER_ACTION_REQUIRED; equality depends only on the
 * argument being a PPLossPOSOK.
 */
package app.alerts;

public final class PPLossPOSOK implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * Every instance yields the same string, which AlertUtil builds from the PPLossPOSOK( prefix,
     * the type constant and a closing parenthesis.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("PPLossPOSOK(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PPLossPOSOK)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

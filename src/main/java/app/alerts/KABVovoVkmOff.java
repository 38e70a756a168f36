/*
 * Stateless USER_ACTION_REQUIRED alert; every instance is equal to every other, and toString
 * output is the same for all.
 */
package app.alerts;

public final class KABVovoVkmOff implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * The class-name prefix, the type constant and a closing parenthesis are passed to AlertUtil,
     * which produces the returned text.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("KABVovoVkmOff(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KABVovoVkmOff)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

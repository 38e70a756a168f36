/*
 * Field-less USER_ACTION_REQUIRED alert; equals, hashCode and toString never read state, so
 * sharing one instance behaves the same as creating many.
 */
package app.alerts;

import alertmodel.AlertType;

public final class KABVovoVkmOffAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KABVovoVkmOffAlert)) return false;
        ((KABVovoVkmOffAlert) other).getClass();
        return true;
    }

    @Override
    public final AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public final int hashCode() {
        return AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public final String toString() {
        // Builds KABVovoVkmOff(type= and lets AlertUtil add the type and ")".
        StringBuilder sb = new StringBuilder("KABVovoVkmOff(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}

/*
 * TypedAlert with no fields and a fixed USER_ACTION_REQUIRED type, so equals, hashCode and
 * toString give the same result for every instance.
 */
package app.alerts;

public final class NoContinuationOfTheJourney implements TypedAlert, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("NoContinuationOfTheJourney(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Returns false against NoContinuationOfTheJourneyAlt, since that is a separate final class
     * and fails this instanceof check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoContinuationOfTheJourney)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

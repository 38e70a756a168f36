/*
 * AlertVariant with no fields, fixed to USER_ACTION_REQUIRED; any two instances are equal and hash
 * alike.
 */
package app.alerts;

public final class NoContinuationOfTheJourneyAlt implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * Prints the same NoContinuationOfTheJourney( label as the TypedAlert class of that name, so
     * the two look alike in text yet never compare equal.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("NoContinuationOfTheJourney(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoContinuationOfTheJourneyAlt)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}

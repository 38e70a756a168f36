/*
 * Defines a labeled event whose shared INSTANCE passes the label "ChargingStop" up to LabeledBase.
 */
package app.charging9;

import app.base.LabeledBase;

public final class ChargingStopEvent extends LabeledBase {
    public static final ChargingStopEvent INSTANCE = new ChargingStopEvent("ChargingStop");

    public ChargingStopEvent(String label) {
        super(label);
    }
}

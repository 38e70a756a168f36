/*
 * Defines a labeled event whose shared INSTANCE passes the label "ChargingStart" up to
 * LabeledBase.
 */
package app.charging9;

import app.base.LabeledBase;

public final class ChargingStartEvent extends LabeledBase {
    public static final ChargingStartEvent INSTANCE = new ChargingStartEvent("ChargingStart");

    public ChargingStartEvent(String label) {
        super(label);
    }
}

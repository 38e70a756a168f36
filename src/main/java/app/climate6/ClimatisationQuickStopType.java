/*
 * Defines one labeled constant, QUICK_STOP, on LabeledBase with the label ClimatisationQuickStop.
 */
package app.climate6;

import app.base.LabeledBase;

public final class ClimatisationQuickStopType extends LabeledBase {
    public static final ClimatisationQuickStopType QUICK_STOP = new ClimatisationQuickStopType("ClimatisationQuickStop");

    public ClimatisationQuickStopType(String label) {
        super(label);
    }
}

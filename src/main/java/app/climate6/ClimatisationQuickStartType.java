/*
 * Defines one labeled constant, QUICK_START, on LabeledBase with the label
 * ClimatisationQuickStart.
 */
package app.climate6;

import app.base.LabeledBase;

public final class ClimatisationQuickStartType extends LabeledBase {
    public static final ClimatisationQuickStartType QUICK_START = new ClimatisationQuickStartType("ClimatisationQuickStart");

    public ClimatisationQuickStartType(String label) {
        super(label);
    }
}

package app.battery;

import app.compose.lambda.Composable;

/**
 * Builds the gauge slots. Only the plain and padded variants are kept.
 */
public abstract class ToggleTransitionHolder {
    public static final Composable GAUGE;
    public static final Composable GAUGE_PADDED;

    static {
        GAUGE = new Composable(CardContentFactory.gaugeSlot, false, -610144948);
        GAUGE_PADDED = new Composable(CardContentFactory.gaugeSlotPadded, false, -1368120755);
        // These two alternative slots are created but not kept.
        new Composable(CardContentFactory.gaugeSlotAlt, false, 1851766618);
        new Composable(CardContentFactory.gaugeSlotPaddedAlt, false, 933468554);
    }
}

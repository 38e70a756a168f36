package app.battery;

import app.compose.lambda.Composable;

/**
 * Holds the secondary composable slot and its group key.
 */
public abstract class SecondaryTransitionHolder {
    public static final Composable SECONDARY = new Composable(PreviewSamples.SLOT_1, false, 1942055605);
}

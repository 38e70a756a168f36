package app.battery;

import app.compose.lambda.Composable;

/**
 * Holds the default composable slot and its group key.
 */
public abstract class DefaultTransitionHolder {
    public static final Composable DEFAULT = new Composable(PreviewSamples.SLOT_0, false, -1885392151);
}

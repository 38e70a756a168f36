package app.battery;

import app.compose.lambda.Composable;

/**
 * Holds the card composable slot and its group key.
 */
public abstract class CardTransitionHolder {
    public static final Composable CARD = new Composable(PreviewSamples.SLOT_8, false, -1274517413);
}

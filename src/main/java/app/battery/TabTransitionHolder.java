package app.battery;

import app.compose.lambda.Composable;

/**
 * Holds the tab composable slot and its group key.
 */
public abstract class TabTransitionHolder {
    public static final Composable TAB = new Composable(PreviewSamples.SLOT_7, false, -1923307926);
}

package app.battery;

import app.compose.lambda.Composable;

/**
 * Builds the icon slots. Only the second and third instances are stored.
 */
public abstract class IconTransitionHolder {
    public static final Composable ICON;
    public static final Composable ICON_ALT;

    static {
        new Composable(PreviewSamples.SLOT_4, false, -1879767808);
        ICON = new Composable(PreviewSamples.SLOT_5, false, -106944426);
        ICON_ALT = new Composable(PreviewSamples.SLOT_6, false, 1935496447);
    }
}

package app.privacy;

import app.compose.lambda.Composable;

public abstract class RenderConstants {
    /**
     * Shared composable wrapper around the privacy screen; the number is passed through unchanged
     * as its key.
     */
    public static final Composable renderConstants = new Composable(PrivacyScreen.INSTANCE, false, 652566679);
}

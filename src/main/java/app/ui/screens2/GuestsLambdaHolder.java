package app.ui.screens2;

import app.compose.lambda.Composable;

public abstract class GuestsLambdaHolder {
    /**
     * Wraps the guests preview with a fixed key so recompositions reuse the same group.
     */
    public static final Composable lambda = new Composable(GuestsPreview.INSTANCE, false, -1553603999);
}

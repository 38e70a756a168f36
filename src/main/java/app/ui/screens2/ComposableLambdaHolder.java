package app.ui.screens2;

import app.compose.lambda.Composable;

public abstract class ComposableLambdaHolder {
    /**
     * Fixed key; changing it makes the group count as new.
     */
    public static final Composable lambda = new Composable(LazyItemContent.visibilityItem, false, 40402231);
}

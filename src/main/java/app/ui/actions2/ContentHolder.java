package app.ui.actions2;

import app.compose.lambda.Composable;

public abstract class ContentHolder {
    public static final Composable contentLambda;

    static {
        ScreenContent screenContent = ScreenContent.instance;
        // Wraps the shared ScreenContent in a Composable under a fixed key, so the same lambda
        // object is reused.
        contentLambda = new Composable(screenContent, false, -95622278);
    }
}

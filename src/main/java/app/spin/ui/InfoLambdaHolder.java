package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenWarningInstance under a fixed key, built during class initialisation.
 */
public abstract class InfoLambdaHolder {
    public static final Composable infoLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenWarningInstance;
        infoLambda = new Composable(composableSingletons, false, 1465458752);
    }
}

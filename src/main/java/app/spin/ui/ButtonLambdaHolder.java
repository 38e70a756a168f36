package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps the locked and active singletons as Composable instances, built once in class
 * initialisation.
 */
public abstract class ButtonLambdaHolder {
    public static final Composable buttonLambdaOne;
    public static final Composable buttonLambdaTwo;

    static {
        ComposableSingletons lockedSingleton = ComposableSingletons.screenLockedInstance;
        // The numeric key must be unique and stable per lambda so the runtime can match it across
        // recompositions.
        buttonLambdaOne = new Composable(lockedSingleton, false, 2125514316);
        ComposableSingletons activeSingleton = ComposableSingletons.screenActiveInstance;
        buttonLambdaTwo = new Composable(activeSingleton, false, -440949027);
    }
}

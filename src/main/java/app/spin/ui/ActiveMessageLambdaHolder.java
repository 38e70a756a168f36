package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Holds screenPinInstance under a fixed, stable key, built once on first use of the class.
 */
public abstract class ActiveMessageLambdaHolder {
    public static final Composable activeMessageLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenPinInstance;
        activeMessageLambda = new Composable(composableSingletons, false, 494630598);
    }
}

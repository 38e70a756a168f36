package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenRetryInstance, which is variant 9, the spin items body.
 */
public abstract class SuccessLambdaHolder {
    public static final Composable successLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenRetryInstance;
        successLambda = new Composable(composableSingletons, false, 1720915879);
    }
}

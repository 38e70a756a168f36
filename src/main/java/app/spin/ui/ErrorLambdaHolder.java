package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenInfoInstance; the key must not clash with other lambdas.
 */
public abstract class ErrorLambdaHolder {
    public static final Composable errorLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenInfoInstance;
        errorLambda = new Composable(composableSingletons, false, 382229097);
    }
}

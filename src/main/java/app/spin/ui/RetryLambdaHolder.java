package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenLastInstance, which uses the default branch, the lock dialog.
 */
public abstract class RetryLambdaHolder {
    public static final Composable retryLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenLastInstance;
        retryLambda = new Composable(composableSingletons, false, -1560911485);
    }
}

package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenSuccessInstance; the key stays constant so slots match.
 */
public abstract class WarningLambdaHolder {
    public static final Composable warningLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenSuccessInstance;
        warningLambda = new Composable(composableSingletons, false, -1428487011);
    }
}

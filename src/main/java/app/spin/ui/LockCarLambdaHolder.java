package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenHintInstance; the key must stay constant across builds.
 */
public abstract class LockCarLambdaHolder {
    public static final Composable lockCarLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenHintInstance;
        lockCarLambda = new Composable(composableSingletons, false, 657508883);
    }
}

package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenConfirmInstance under its own stable, unique key.
 */
public abstract class SpinHintLambdaHolder {
    public static final Composable spinHintLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenConfirmInstance;
        spinHintLambda = new Composable(composableSingletons, false, -1029472342);
    }
}

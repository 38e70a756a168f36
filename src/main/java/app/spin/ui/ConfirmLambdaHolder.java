package app.spin.ui;

import app.compose.lambda.Composable;

/**
 * Wraps screenErrorInstance; the field name does not match the variant.
 */
public abstract class ConfirmLambdaHolder {
    public static final Composable confirmLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenErrorInstance;
        confirmLambda = new Composable(composableSingletons, false, 356439145);
    }
}

package app.ui.lambdas2;

import app.compose.lambda.Composable;

public abstract class ComposableLambdaHolder {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final Composable composableLambda = new Composable(ComposableSingletons.INSTANCE, false, -1710400249);
}

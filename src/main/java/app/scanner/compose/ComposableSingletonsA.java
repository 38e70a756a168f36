package app.scanner.compose;

import app.compose.lambda.Composable;

public abstract class ComposableSingletonsA {
    public static final Composable lambdaA;

    static {
        // Built once, when the class loads, so every composition reuses the same wrapper.
        Composable lambda = new Composable(ComposableLambda.ScreenContentSlot, false, 813713084);
        lambdaA = lambda;
    }
}

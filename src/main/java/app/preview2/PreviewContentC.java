package app.preview2;

import app.compose.lambda.Composable;

public abstract class PreviewContentC {
    /**
     * This wraps the last preview lambda with its own fixed key.
     */
    public static final Composable contentLambda = new Composable(PreviewLambda.lambdaLast, false, -201786071);
}

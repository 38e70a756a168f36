package app.preview2;

import app.compose.lambda.Composable;

public abstract class PreviewContentB {
    /**
     * This wraps the middle preview lambda with its own fixed key.
     */
    public static final Composable contentLambda = new Composable(PreviewLambda.lambdaMiddle, false, -771340039);
}

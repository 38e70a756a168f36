package app.preview2;

import app.compose.lambda.Composable;

public abstract class PreviewContentA {
    /**
     * This wraps the first preview lambda with a fixed key so recomposition matches it up.
     */
    public static final Composable contentLambda = new Composable(PreviewLambda.lambdaDefault, false, 872548333);
}

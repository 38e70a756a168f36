package app.ui.screens2;

import app.compose.lambda.Composable;

public abstract class PreviewLambdas {
    /**
     * Each key must stay unique and stable, since it identifies the lambda's group across
     * recompositions.
     */
    public static final Composable FIRST_LAMBDA = new Composable(LazyItemContent.titleItem, false, -1506301587);
    public static final Composable SECOND_LAMBDA = new Composable(LazyItemContent.detailItem, false, -1022371242);
    public static final Composable THIRD_LAMBDA = new Composable(LazyItemContent.actionItem, false, 1341995409);
    public static final Composable FOURTH_LAMBDA = new Composable(LazyItemContent.inputItem, false, 1622053242);
}

package app.scanner.compose;

import app.compose.lambda.Composable;

public abstract class ComposableSingletonsB {
    public static final Composable lambdaB;
    public static final Composable lambdaC;
    public static final Composable lambdaD;

    static {
        // Each wrapper is built once, when the class loads. lambdaC and lambdaD are the icon
        // button and spinner slots used by PrivorioScanLambda.
        Composable labelLambda = new Composable(ComposableLambda.ScreenContentNoPadding, false, 639098902);
        lambdaB = labelLambda;
        Composable iconButtonLambda = new Composable(ComposableLambda.ScreenContentAlt, false, -819733886);
        lambdaC = iconButtonLambda;
        Composable spinnerLambda = new Composable(ComposableLambda.ScreenContentAltNoPadding, false, -1377350820);
        lambdaD = spinnerLambda;
    }
}

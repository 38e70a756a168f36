package app.scanner.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsB {
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda lambdaC;
    public static final ComposableLambda lambdaD;

    static {
        // Each wrapper is built once, when the class loads. lambdaC and lambdaD are the icon
        // button and spinner slots used by PrivorioScanLambda.
        ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(639098902, false, app.scanner.compose.ComposableLambda.ScreenContentNoPadding);
        lambdaB = labelLambda;
        ComposableLambda iconButtonLambda = ComposableLambdaKt.composableLambdaInstance(-819733886, false, app.scanner.compose.ComposableLambda.ScreenContentAlt);
        lambdaC = iconButtonLambda;
        ComposableLambda spinnerLambda = ComposableLambdaKt.composableLambdaInstance(-1377350820, false, app.scanner.compose.ComposableLambda.ScreenContentAltNoPadding);
        lambdaD = spinnerLambda;
    }
}

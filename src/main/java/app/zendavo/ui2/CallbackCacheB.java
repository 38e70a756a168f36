package app.zendavo.ui2;

import app.compose.lambda.Composable;

public abstract class CallbackCacheB {
    public static final Composable cachedLambdaC;

    static {
        cachedLambdaC = new Composable(ErrorAndEmptySlots.ContentSlot2, false, 585798481);
    }
}

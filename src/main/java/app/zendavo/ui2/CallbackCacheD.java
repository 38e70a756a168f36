package app.zendavo.ui2;

import app.compose.lambda.Composable;

public abstract class CallbackCacheD {
    public static final Composable cachedLambdaL;
    public static final Composable cachedLambdaM;

    static {
        cachedLambdaL = new Composable(ErrorAndEmptySlots.ContentSlot10, false, -505281829);
        cachedLambdaM = new Composable(ErrorAndEmptySlots.ContentSlot11, false, -1053456133);
    }
}

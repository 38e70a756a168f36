package app.zendavo.ui2;

import app.compose.lambda.Composable;

public abstract class CallbackCacheA {
    public static final Composable cachedLambdaA;
    public static final Composable cachedLambdaB;

    static {
        cachedLambdaA = new Composable(ErrorAndEmptySlots.ContentSlot0, false, 947131445);
        cachedLambdaB = new Composable(ErrorAndEmptySlots.ContentSlot1, false, -310488491);
    }
}

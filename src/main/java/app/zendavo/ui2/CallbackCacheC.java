package app.zendavo.ui2;

import app.compose.lambda.Composable;

public abstract class CallbackCacheC {
    public static final Composable cachedLambdaD;
    public static final Composable cachedLambdaE;
    public static final Composable cachedLambdaF;
    public static final Composable cachedLambdaG;
    public static final Composable cachedLambdaH;
    public static final Composable cachedLambdaI;
    public static final Composable cachedLambdaJ;
    public static final Composable cachedLambdaK;

    static {
        cachedLambdaD = new Composable(ErrorAndEmptySlots.ContentSlot3, false, 557943369);
        cachedLambdaE = new Composable(ErrorAndEmptySlots.ContentSlot4, false, 319631465);
        cachedLambdaF = new Composable(ErrorAndEmptySlots.ContentSlot5, false, -1616157642);
        cachedLambdaG = new Composable(ErrorAndEmptySlots.ContentSlot6, false, -400678099);
        cachedLambdaH = new Composable(ErrorAndEmptySlots.ContentSlot7, false, 1960082798);
        cachedLambdaI = new Composable(ErrorAndEmptySlots.ContentSlot8, false, 25876399);
        cachedLambdaJ = new Composable(ErrorAndEmptySlots.ContentSlot9, false, -1908330000);
        cachedLambdaK = new Composable(ZendaVoContent.INSTANCE, false, 954419784);
    }
}

package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ScreenComposables {

    public static final f_2 urlComposable;

    static {
        // Fixed key identifies this lambda across recompositions.
        urlComposable = new f_2(UrlScreen.INSTANCE, false, 68256950);
    }
}

package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DialogComposables {

    /**
     * Empty dialog content wrapped as a composable with a fixed key.
     */
    public static final f_2 content = new f_2(ContentFunction.noopContent, false, 647958556);
}

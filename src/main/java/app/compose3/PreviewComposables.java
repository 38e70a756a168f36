package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewComposables {
    /**
     * Initial dialog content until attachComposition replaces it.
     */
    public static final f_2 content = new f_2(ContentFunction.previewContent, false, 191979337);
}

package app.ui.content2;

import C0.f_2;

/**
 * Holds the two composable lambda wrappers, built once when the class is loaded.
 */
public abstract class ComposableLambdas {

    public static final f_2 normalLambda;

    public static final f_2 previewLambda;

    static {
        ComposableContentLambda normalChildLambda = ComposableContentLambda.NORMAL;
        // Each wrapper has its own fixed key, so the keys must stay distinct and stable.
        normalLambda = new f_2(normalChildLambda, false, -2143246977);
        ComposableContentLambda previewChildLambda = ComposableContentLambda.PREVIEW;
        previewLambda = new f_2(previewChildLambda, false, -1495576990);
    }
}

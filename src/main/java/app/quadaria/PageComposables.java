/*
 * Wraps each of the three PagePreview singletons in a ComposableLambda once, at class load, under
 * a fixed key and with tracking turned off. Callers share these instances instead of building new
 * ones.
 */
package app.quadaria;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PageComposables {
    public static final ComposableLambda pageOne = ComposableLambdaKt.composableLambdaInstance(-1190277679, false, PagePreview.pageOne);
    public static final ComposableLambda pageTwo = ComposableLambdaKt.composableLambdaInstance(-1758249902, false, PagePreview.pageTwo);
    public static final ComposableLambda pageThree = ComposableLambdaKt.composableLambdaInstance(1968745171, false, PagePreview.pageThree);

}
